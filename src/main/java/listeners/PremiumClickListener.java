/*
 * Handles a tap on Main's premium entry by opening the premium screen through OpenPremiumAction,
 * either at once or after the shared interstitial closes. The process-wide adClickCount in
 * SplashActivity.StartupFlags decides which: two counted taps go straight through, and the tap
 * after them goes through the ad and resets the count.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.view.HapticFeedbackConstants;

import ads.InterstitialCallback;
import ads.InterstitialHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OpenPremiumAction;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

/**
 * The premium animation on Main: opens PremiumActivity. Like Main's other navigations, every third
 * one by a non-premium user goes through the interstitial first.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public PremiumClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        if (mainActivity.vibrationEnabled) {
            // Haptic feedback only when the app's own vibration setting is on; the flag makes it
            // ignore the system touch-feedback setting.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        OpenPremiumAction action = new OpenPremiumAction(mainActivity);
        // With the count at 0 or 1 it rises and the screen opens; at 2 this tap takes the ad path.
        // Premium users always open directly but still advance the count.
        if (SplashActivity.StartupFlags.adClickCount < 2 || mainActivity.premiumPurchased) {
            SplashActivity.StartupFlags.adClickCount++;
            action.invoke();
            return;
        }
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
        // No interstitial is loaded yet, so the screen opens at once and the count is still reset
        // below.
        if (interstitialAd == null) {
            action.invoke();
        } else {
            SharedPreferences prefs = mainActivity.getSharedPreferences("MyAppPreferences", 0);
            // Refreshes the premium flag that InterstitialCallback reads; per the tests, with it
            // true no next ad is loaded.
            InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(action, mainActivity));
            interstitialAd.show(mainActivity);
        }
        // Reset on both ad-path branches, so the next two taps open directly again.
        SplashActivity.StartupFlags.adClickCount = 0;
    }
}
