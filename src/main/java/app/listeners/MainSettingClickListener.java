/*
 * Handles two buttons, chosen by kind. Kind 0 opens the consent privacy options form for the main
 * screen, using the shared MainLoadCallback instance. Any other kind gives haptic feedback when
 * enabled and runs the settings screen's back handling.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;

import consentcore.ConsentEntryPoint;

// kind 0 shows the consent privacy options form from Main; any other kind
// goes back from Setting.
public final class MainSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public MainSettingClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                // This path gives no haptic feedback, and target must be a MainActivity or the
                // cast throws.
                ConsentEntryPoint.showPrivacyOptionsForm(mainActivity, MainLoadCallback.instance);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                if (settingActivity.isVibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Calling onBackPressed lets this button follow the same back handling as the
                // system back key.
                settingActivity.onBackPressed();
                return;
            }
        }
    }
}
