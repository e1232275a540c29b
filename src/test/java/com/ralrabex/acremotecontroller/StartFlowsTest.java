package com.ralrabex.acremotecontroller;

import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowsTest {
    private static void prefs(String file, String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    @Test
    public void explore1() {
        AppHost host = new AppHost(true);
        host.launch();
        host.run(3000);
        Dialog d = host.showingDialog();
        System.out.println("P1 dialog " + d);
        d.findViewById(R.id.german).performClick();
        d.findViewById(R.id.ok).performClick();
        host.run(3000);
        System.out.println("P1 front " + host.front() + " locale " + host.front().getResources().getConfiguration().getLocales());
        System.out.println("P1 prefs " + host.app.getSharedPreferences("preferences", 0).getAll());
        System.out.println("P1 dialog " + host.showingDialog());
    }

    @Test
    public void explore2() {
        prefs("PREFERENCE", "firstTime", false);
        AppHost host = new AppHost(true);
        host.launch();
        host.run(3000);
        Dialog d = host.showingDialog();
        System.out.println("P2 dialog " + d);
        d.findViewById(R.id.accept).performClick();
        host.run(1000);
        System.out.println("P2 front " + host.front() + " " + host.app.getSharedPreferences("PREFERENCEsecondTime", 0).getAll());
        host.front().findViewById(R.id.next).performClick();
        host.run(500);
        host.front().findViewById(R.id.next).performClick();
        host.run(500);
        host.front().findViewById(R.id.next).performClick();
        host.run(2000);
        System.out.println("P2 front " + host.front());
    }

    @Test
    public void explore4() {
        prefs("PREFERENCE", "firstTime", false);
        prefs("PREFERENCEsecondTime", "secondTime", false);
        prefs("MyAppPreferences", "isPremiumPurchased", true);
        AppHost host = new AppHost(true);
        host.launch();
        host.run(3000);
        Dialog d = host.showingDialog();
        d.findViewById(R.id.skip_btn).performClick();
        host.run(3000);
        System.out.println("P4 front " + host.front());
    }
}
