/*
 * Opens the language dialog from the settings screen, but shows an interstitial ad first for
 * non-premium users once the shared tap counter reaches 2. The counter is a static in
 * SplashActivity.StartupFlags and is also bumped by the splash dialog listener. The interstitial
 * path sets skipAppOpenAd and hands the language action to the ad's full-screen callback. The
 * plain path recolours the status bar and shows LanguageDialog directly.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.HapticFeedbackConstants;
import android.view.WindowManager;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.OpenLanguageDialogAction;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.language.LanguageDialog;

public final class SettingsLanguageClickListener implements View.OnClickListener{

        public final SettingActivity activity;
        public final Window window;

    public SettingsLanguageClickListener(SettingActivity settingActivity, Window window) {
        this.activity = settingActivity;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Window window = this.window;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SplashActivity.StartupFlags.returningUser = false;
        if (activity.isVibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        int adClickCount = SplashActivity.StartupFlags.adClickCount;
        // Example with the counter at 0: taps one and two show the dialog and raise it to 1 and
        // then 2; tap three takes this branch and resets it to 0. Premium users never enter this
        // branch, so their counter only grows.
        if (adClickCount >= 2 && !activity.isPremium) {
            // ResetFlagRunnable is what clears this flag again.
            SplashActivity.StartupFlags.skipAppOpenAd = true;
            final InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
            final OpenLanguageDialogAction openLanguageAction = new OpenLanguageDialogAction(window, activity);

            if (interstitialAd == null) {
                // With no interstitial loaded, the language action runs at once instead of waiting
                // for an ad.
                openLanguageAction.invoke();
            } else {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyAppPreferences", 0);
                Intrinsics.checkNotNull(sharedPreferences);
                boolean isPremiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
                // The stored purchase flag is copied into the holder before the ad is shown.
                InterstitialHolder.isPremiumPurchased = isPremiumPurchased;
                InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                if (interstitialAd2 != null) {
                    final InterstitialCallback interstitialCallback = new InterstitialCallback(openLanguageAction,activity);
                    interstitialAd2.setFullScreenContentCallback(interstitialCallback);
                }
                InterstitialAd interstitialAd3 = InterstitialHolder.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.show(activity);
                }
            }
            SplashActivity.StartupFlags.adClickCount = 0;
            return;
        }
        SplashActivity.StartupFlags.adClickCount = adClickCount + 1;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on and FLAG_TRANSLUCENT_STATUS off for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.lang_bg_color));
        LanguageDialog dialog = new LanguageDialog(activity,activity);
        dialog.showLanguageDialog();
    }
}
