/*
 * Share button on the settings screen. It gives haptic feedback when enabled and sets
 * skipAppOpenAd and the activity's clearAdSkipOnResume flag. Then it opens a chooser that sends
 * the app name as the subject and ShareText's text as the body.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.util.ShareText;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareAppClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = activity;
        if (settingActivity.isVibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Both flags are set before the chooser starts, so they already hold when the settings
        // screen pauses and later resumes.
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        settingActivity.clearAdSkipOnResume = true;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, settingActivity.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, ShareText.build(settingActivity));
            settingActivity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
