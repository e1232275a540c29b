/*
 * Handles clicks for two screens, chosen by the mode given at construction. Mode 0 moves the main
 * screen to settings, and any other mode switches the saved-AC list in and out of delete mode. The
 * main-screen path shares a static click counter in SplashActivity.StartupFlags with the other
 * navigation listeners, so their clicks together decide when an interstitial is due. When one is
 * due, the move is wrapped in OpenSettingsAction. That action is either run at once, when no ad is
 * loaded, or handed to the ad's full-screen callback before the ad is shown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.HapticFeedbackConstants;

import app.adapter.AcListAdapter;
import ads.InterstitialCallback;
import ads.InterstitialHolder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OpenSettingsAction;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import com.ralrabex.acremotecontroller.databinding.ActivitySavedAcBinding;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Value 0 expects target to be a MainActivity and every other
     * value a SavedAcActivity, so a mismatched target fails with ClassCastException at the cast.
     */
    public final int mode;
    public final AppCompatActivity target;

    public ActivityLaunchClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Haptic feedback plays only when the activity's own vibration flag is on.
                // FLAG_IGNORE_GLOBAL_SETTING makes it fire even when the system-wide touch
                // feedback setting is off.
                if (mainActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Traced from 0 for a non-premium user: the first click stores 1 and the second
                // stores 2. The third click sees 2, takes the ad path and resets the counter to 0.
                // Premium users always take the direct path, and the counter keeps rising.
                int adClickCount = SplashActivity.StartupFlags.adClickCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (adClickCount < 2 || mainActivity.premiumPurchased) {
                    SplashActivity.StartupFlags.adClickCount = adClickCount + 1;
                    Intent intent = new Intent(mainActivity, SettingActivity.class);
                    mainActivity.startActivity(intent);
                    // Settings is started and the main activity finished, so back from settings
                    // does not come back to this instance.
                    mainActivity.finish();
                    return;
                }
                // Raised before checking whether an ad is loaded, so it is set on every ad-path
                // click, even when no ad is shown.
                SplashActivity.StartupFlags.skipAppOpenAd = true;
                OpenSettingsAction action = new OpenSettingsAction(mainActivity);
                // With no loaded interstitial, the settings action runs straight away.
                if (InterstitialHolder.interstitialAd == null) {
                    action.invoke();
                } else {
                    // Refreshes InterstitialHolder.isPremiumPurchased from the stored preference
                    // right before the ad is shown; an absent key reads as false.
                    SharedPreferences prefs = mainActivity.getSharedPreferences("MyAppPreferences", 0);
                    Intrinsics.checkNotNull(prefs);
                    InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
                    InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                    if (interstitialAd != null) {
                        // The callback is attached before show(), so this showing's full-screen
                        // events reach it together with the pending settings action.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(action, mainActivity));
                    }
                    // The static field is read again rather than reused, and each read is
                    // null-checked on its own.
                    InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(mainActivity);
                    }
                }
                // Reset whether or not an ad was loaded, so the next two clicks navigate directly.
                SplashActivity.StartupFlags.adClickCount = 0;
                return;
            }
            default: {
                final SavedAcActivity savedAcActivity = (SavedAcActivity) this.target;
                Intrinsics.checkNotNullParameter(savedAcActivity, "this$0");
                if (savedAcActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // binding is re-read and checked before each use. If it was never assigned, the
                // access throws UninitializedPropertyAccessException rather than a
                // NullPointerException.
                ActivitySavedAcBinding binding = savedAcActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows the delete and cancel actions and hides edit, giving the same layout on
                // every click whatever the flag below holds.
                binding.deleteTV.setVisibility(View.VISIBLE);
                ActivitySavedAcBinding binding2 = savedAcActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.cancelTV.setVisibility(View.VISIBLE);
                ActivitySavedAcBinding binding3 = savedAcActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.editTV.setVisibility(View.GONE);
                // The flag is flipped, not set, so successive clicks alternate it: false becomes
                // true on the first click and false again on the second.
                savedAcActivity.deleteMode = !savedAcActivity.deleteMode;
                // A fresh adapter is built with the new flag and attached to recMain, replacing
                // the old one so the list redraws in the chosen mode.
                savedAcActivity.adapter = new AcListAdapter(savedAcActivity.savedAcs, savedAcActivity.deleteMode);
                ActivitySavedAcBinding binding4 = savedAcActivity.binding;
                if (binding4 != null) {
                    binding4.recMain.setAdapter(savedAcActivity.adapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
