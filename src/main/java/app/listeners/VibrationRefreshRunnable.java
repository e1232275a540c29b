package app.listeners;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

/**
 * Posted after the vibration switch changed: reloads the screen's vibration flag from
 * "VibrationPreferences", which the switch has just written, so Setting's taps follow it.
 */
public final class VibrationRefreshRunnable implements Runnable {
    public final SettingActivity activity;

    public VibrationRefreshRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingActivity activity = this.activity;
        activity.isVibrationEnabled = activity.getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", false);
    }
}
