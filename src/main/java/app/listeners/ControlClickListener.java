package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity.OpenSavedAcAction;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import databinding.SettingBinding;

// Click handlers chosen by kind: 0 = open saved ACs from Main (possibly after
// an interstitial), 1 = toggle the switch on Setting, other = clear the
// delegate's text field.
public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ControlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(1, 2);
                }
                // The counter is shared with Setting's AC list button. Starting from 0, two opens
                // go straight through (0→1, 1→2), and the third takes the ad path and resets to 0.
                // Purchasers always go straight through.
                if (SplashActivity.StartupFlags.launchCount >= 2 && !mainActivity.premiumPurchased) {
                    SplashActivity.StartupFlags.firstLaunch = true;
                    OpenSavedAcAction openSavedAcAction = new OpenSavedAcAction(mainActivity);
                    // Without a loaded interstitial, the action proceeds at once and the counter
                    // is still reset.
                    if (InterstitialHolder.interstitialAd == null) {
                        openSavedAcAction.proceed();
                    } else {
                        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MyAppPreferences", 0);
                        // The static premium flag is refreshed from MyAppPreferences before the ad
                        // is shown.
                        InterstitialHolder.premiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
                        // The static is read again before each call because it may be cleared
                        // between them.
                        j4.a_2 interstitialAd = InterstitialHolder.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.c(new InterstitialCallback(openSavedAcAction, mainActivity));
                        }
                        j4.a_2 interstitialAd2 = InterstitialHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.e(mainActivity);
                        }
                    }
                    // The reset happens whether or not the ad was shown.
                    SplashActivity.StartupFlags.launchCount = 0;
                    return;
                }
                SplashActivity.StartupFlags.launchCount++;
                mainActivity.startActivity(new Intent(mainActivity, SavedAcActivity.class));
                return;
            }
            case 1: {
                SettingActivity settingActivity = (SettingActivity) target;
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                SettingBinding binding = settingActivity.binding;
                SwitchCompat premiumToggle = binding.premiumSwitch;
                // This flips the current checked state.
                premiumToggle.setChecked(!premiumToggle.isChecked());
                return;
            }
            default: {
                e7.g_2 delegate = (e7.g_2) target;
                EditText editText = delegate.i;
                // Nothing happens when i is null. q() still runs when the text itself is null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                return;
            }
        }
    }
}
