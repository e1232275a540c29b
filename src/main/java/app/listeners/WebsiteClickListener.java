/*
 * Opens the website in a browser through a VIEW intent, after giving haptic feedback when the host
 * activity's vibration flag is set.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

/** The terms link of the terms dialog, opened from Settings or on the first run (Splash). */
public final class WebsiteClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public WebsiteClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity settingActivity = activity;
        // Any activity that is not a SettingActivity is cast to SplashActivity, so any other
        // AppCompatActivity would throw ClassCastException here. The two classes name their
        // vibration flags differently.
        if (settingActivity instanceof SettingActivity ? ((SettingActivity) settingActivity).isVibrationEnabled
                : ((SplashActivity) settingActivity).vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://studio.example"));
        settingActivity.startActivity(intent);
    }
}
