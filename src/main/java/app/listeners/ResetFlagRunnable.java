package app.listeners;

import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class ResetFlagRunnable implements Runnable {

    /**
     * A single shared, stateless instance. Running it only clears skipAppOpenAd.
     */
    public static final ResetFlagRunnable instance = new ResetFlagRunnable();

    @Override
    public final void run() {
        SplashActivity.StartupFlags.skipAppOpenAd = false;
    }

}
