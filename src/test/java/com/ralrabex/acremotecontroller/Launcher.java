package com.ralrabex.acremotecontroller;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the launcher activity under Robolectric as the Android host, lets the
 * start-up delays pass, prints each activity that comes to the front and each dialog shown, and
 * writes a PNG of the screen it ends on to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(true);
        host.installProviders();
        host.launch();
        host.run(5000);
        File png = host.screenshot(new File("target/start.png"));
        System.out.println("screen " + png.getPath());
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
