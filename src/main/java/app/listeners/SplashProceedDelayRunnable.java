/*
 * Runnable wrapping a call to navigateAfterDelay on its SplashActivity, so the splash screen's
 * onward move can be posted to run later.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class SplashProceedDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashProceedDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The null check fails fast, naming the parameter, before navigateAfterDelay is reached.
        splashActivity.navigateAfterDelay();
    }
}
