/*
 * Handles two buttons, chosen by kind. Kind 0 gives haptic feedback when enabled and closes the
 * app from the main screen. Kind 1 opens the AC list from settings, but for non-premium users
 * every third open goes through an interstitial ad first. The click counter is the static
 * adClickCount in SplashActivity.StartupFlags, and the saved-AC button uses the same counter, so
 * clicks on either button advance one shared count.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.AcListClickAction;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// kind 0 closes the app from Main, kind 1 opens the AC list from Setting
// (possibly after an interstitial).
public final class ExitOrAcListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitOrAcListClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kind values other than 0 and 1 match no case and do nothing.
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // finishAffinity closes this activity and the ones below it in the same task, not
                // just the current screen.
                mainActivity.finishAffinity();
                return;
            }
            case 1: {
                SettingActivity settingActivity = (SettingActivity) target;
                if (settingActivity.isVibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Premium users always go straight to the list but still raise the counter.
                // Example for a non-premium user starting at 0: the first two clicks raise the
                // count to 1 and 2 and open the list directly, and the third click finds 2 and
                // takes the ad path.
                if (SplashActivity.StartupFlags.adClickCount < 2 || settingActivity.isPremium) {
                    SplashActivity.StartupFlags.adClickCount++;
                    settingActivity.startActivity(new Intent(settingActivity, ACListActivity.class));
                    return;
                }
                // skipAppOpenAd is set before the interstitial is shown or the action proceeds.
                SplashActivity.StartupFlags.skipAppOpenAd = true;
                AcListClickAction acListClickAction = new AcListClickAction(settingActivity);
                // With no interstitial loaded, the action runs at once. Otherwise it is handed to
                // InterstitialCallback along with the activity, and then the ad is shown.
                if (InterstitialHolder.interstitialAd == null) {
                    acListClickAction.invoke();
                } else {
                    SharedPreferences sharedPreferences = settingActivity.getSharedPreferences("MyAppPreferences", 0);
                    // Premium status is read again from shared preferences and stored in the
                    // static holder just before the ad is shown.
                    InterstitialHolder.isPremiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
                    InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                    // The static field is read again and null-checked before each use, both before
                    // setting the callback and before showing.
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(acListClickAction, settingActivity));
                    }
                    InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(settingActivity);
                    }
                }
                // The counter resets on the ad path whether or not an ad was actually loaded.
                SplashActivity.StartupFlags.adClickCount = 0;
                return;
            }
        }
    }
}
