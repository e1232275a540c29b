/*
 * Handles two clicks chosen by mode. Mode 0 on the main screen opens the app's store page through
 * a VIEW intent, and any other mode on the settings screen moves to the saved-AC list. The
 * settings path uses the same static counter in SplashActivity.StartupFlags as the other
 * navigation listeners, so the interstitial cadence is counted across all of them. When an ad is
 * due, the move is wrapped in SavedAcClickAction and either run at once or handed to the ad's
 * full-screen callback.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.HapticFeedbackConstants;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcClickAction;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * Value 0 casts target to MainActivity and any other value to SettingActivity; a target of the
     * wrong type fails at the cast.
     */
    public final int mode;
    public final AppCompatActivity target;

    public ActivityNavClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // An implicit VIEW intent, so the system chooses which installed app opens the
                // store address.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ralrabex.acremotecontroller"));
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Settings uses its own isVibrationEnabled and isPremium fields rather than the
                // main activity's.
                if (settingActivity.isVibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Example for a non-premium user: with the count at 1, the click starts
                // SavedAcActivity and stores 2. The next click finds 2, takes the ad path and
                // stores 0.
                int adClickCount = SplashActivity.StartupFlags.adClickCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (adClickCount < 2 || settingActivity.isPremium) {
                    SplashActivity.StartupFlags.adClickCount = adClickCount + 1;
                    Intent savedAcIntent = new Intent(settingActivity, SavedAcActivity.class);
                    // Unlike the main-to-settings move, the settings activity is not finished
                    // here, so back returns to it.
                    settingActivity.startActivity(savedAcIntent);
                    return;
                } else {
                    // Set on every ad-path click, including when no ad is loaded.
                    SplashActivity.StartupFlags.skipAppOpenAd = true;
                    SavedAcClickAction action = new SavedAcClickAction(settingActivity);
                    // With no ad loaded, the navigation action runs immediately.
                    if (InterstitialHolder.interstitialAd == null) {
                        action.invoke();
                    } else {
                        SharedPreferences prefs = settingActivity.getSharedPreferences("MyAppPreferences", 0);
                        Intrinsics.checkNotNull(prefs);
                        // The shared holder's premium flag is refreshed from the stored preference
                        // (false if absent) before the ad is shown.
                        InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
                        InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                        if (interstitialAd != null) {
                            // Attached before show(), so this showing's callback carries the
                            // pending navigation.
                            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(action, settingActivity));
                        }
                        InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(settingActivity);
                        }
                    }
                    // Reset after either outcome, which starts the next three-click cycle.
                    SplashActivity.StartupFlags.adClickCount = 0;
                    return;
                }
            }
        }
    }
}
