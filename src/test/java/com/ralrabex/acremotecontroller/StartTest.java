/*
 * Checks one fresh launch end to end: with providers installed through AppHost, five seconds after
 * launch the first recorded event is Splash, Splash is in front, and the language dialog over it
 * offers more than one choice.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command's run: a fresh install launched from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallShowsTheLanguageDialogOverSplash() {
        AppHost host = new AppHost(false);
        host.installProviders();
        host.launch();
        host.run(5000);

        assertEquals("activity SplashActivity", host.events.get(0));
        assertTrue(host.front() instanceof SplashActivity);
        Dialog dialog = host.showingDialog();
        assertNotNull(dialog);
        assertNotNull(dialog.findViewById(R.id.radioGroup));
        assertTrue(((RadioGroup) dialog.findViewById(R.id.radioGroup)).getChildCount() > 1);
    }
}
