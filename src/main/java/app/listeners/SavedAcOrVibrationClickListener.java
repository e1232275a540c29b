/*
 * Handles two buttons, chosen by kind. Kind 0 opens the saved-AC screen from the main screen, and
 * for non-premium users every third open goes through an interstitial ad first. It uses the same
 * static click counter in SplashActivity.StartupFlags as the AC-list button. Kind 1 flips the
 * vibration switch on the settings screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OpenSavedAcAction;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralrabex.acremotecontroller.databinding.SettingBinding;

// Click handlers chosen by kind: 0 = open saved ACs from Main (possibly after
// an interstitial), 1 = toggle the switch on Setting.
public final class SavedAcOrVibrationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SavedAcOrVibrationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kind values other than 0 and 1 do nothing.
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // A count of 2 or more with no premium takes the ad path. Example starting from 0:
                // two clicks raise the count to 1 and 2 and open the screen, and the third sees 2
                // and goes to the ad. Premium users skip this branch but still raise the counter.
                if (SplashActivity.StartupFlags.adClickCount >= 2 && !mainActivity.premiumPurchased) {
                    // The flag is raised before either branch, so it is set whether the action
                    // runs now or after the ad.
                    SplashActivity.StartupFlags.skipAppOpenAd = true;
                    OpenSavedAcAction openSavedAcAction = new OpenSavedAcAction(mainActivity);
                    if (InterstitialHolder.interstitialAd == null) {
                        openSavedAcAction.invoke();
                    } else {
                        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MyAppPreferences", 0);
                        // Premium status is read from preferences here rather than from
                        // mainActivity.premiumPurchased, and stored in the static holder before
                        // showing.
                        InterstitialHolder.isPremiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
                        InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(openSavedAcAction, mainActivity));
                        }
                        InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(mainActivity);
                        }
                    }
                    // The counter resets even when no interstitial was loaded and the action ran
                    // directly.
                    SplashActivity.StartupFlags.adClickCount = 0;
                    return;
                }
                SplashActivity.StartupFlags.adClickCount++;
                mainActivity.startActivity(new Intent(mainActivity, SavedAcActivity.class));
                return;
            }
            case 1: {
                SettingActivity settingActivity = (SettingActivity) target;
                SettingBinding binding = settingActivity.binding;
                SwitchCompat premiumToggle = binding.vibrateSwitch;
                // This only flips the switch's checked state, and the listener itself writes no
                // preference.
                premiumToggle.setChecked(!premiumToggle.isChecked());
                return;
            }
        }
    }
}
