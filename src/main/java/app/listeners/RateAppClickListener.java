/*
 * Gives haptic feedback when vibration is enabled, then opens the app's Google Play listing
 * through a VIEW intent, letting the system choose which app handles it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = activity;
        // The flag is read from the activity at click time, so changing the setting takes effect
        // without rebuilding this listener.
        if (settingActivity.isVibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ralrabex.acremotecontroller"));
        settingActivity.startActivity(intent);
    }
}
