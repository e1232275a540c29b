/*
 * Handles two clicks chosen by mode. Mode 0 on the main screen moves to the AC list, and any other
 * mode on the saved-AC screen deletes the checked entries. The main-screen path shares the static
 * counter in SplashActivity.StartupFlags with the other navigation listeners to space out
 * interstitials. The delete path is gated instead by the static
 * SavedAcActivity.DeleteState.adBeforeDelete flag. When that flag is set, deletion is deferred to
 * DeleteCheckedAction, run at once or through the ad's callback; when it is clear, checked rows
 * are removed and the list saved directly.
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
import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.DeleteCheckedAction;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OpenAcListAction;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import com.ralrabex.acremotecontroller.databinding.ActivitySavedAcBinding;
import androidx.appcompat.app.AppCompatActivity;
import app.util.AcStorage;

public final class SavedAcNavClickListener implements View.OnClickListener {
    /**
     * Value 0 expects target to be a MainActivity and any other value a SavedAcActivity; the cast
     * fails otherwise.
     */
    public final int mode;
    public final AppCompatActivity target;

    public SavedAcNavClickListener(AppCompatActivity target, int mode) {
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
                // Here the ad test comes first. With the count at 0 or 1, or for a premium user,
                // control falls through to the direct move below.
                int adClickCount = SplashActivity.StartupFlags.adClickCount;
                // Non-premium users see an interstitial ad on every third navigation
                if (adClickCount >= 2 && !mainActivity.premiumPurchased) {
                    // Set on every ad-path click, whether or not an ad is loaded.
                    SplashActivity.StartupFlags.skipAppOpenAd = true;
                    OpenAcListAction action = new OpenAcListAction(mainActivity);
                    // With no loaded ad, the AC list action runs straight away.
                    if (InterstitialHolder.interstitialAd == null) {
                        action.invoke();
                    } else {
                        SharedPreferences prefs = mainActivity.getSharedPreferences("MyAppPreferences", 0);
                        Intrinsics.checkNotNull(prefs);
                        // The premium flag is refreshed from stored preferences into the shared
                        // holder before the ad shows; an absent key reads as false.
                        InterstitialHolder.isPremiumPurchased = prefs.getBoolean("isPremiumPurchased", false);
                        InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                        if (interstitialAd != null) {
                            // Attached before show(), so this showing's callback holds the pending
                            // action.
                            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(action, mainActivity));
                        }
                        InterstitialAd interstitialAd2 = InterstitialHolder.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(mainActivity);
                        }
                    }
                    // Reset after either outcome, so the next two clicks go straight through.
                    SplashActivity.StartupFlags.adClickCount = 0;
                    return;
                }
                // On the direct path the count goes up; for example, 1 becomes 2, so the next
                // non-premium click shows the ad. The main activity is left running, so back
                // returns to it.
                SplashActivity.StartupFlags.adClickCount = adClickCount + 1;
                Intent intent = new Intent(mainActivity, ACListActivity.class);
                mainActivity.startActivity(intent);
                return;
            }
            default: {
                SavedAcActivity savedAcActivity = (SavedAcActivity) this.target;
                Intrinsics.checkNotNullParameter(savedAcActivity, "this$0");
                if (savedAcActivity.vibrationEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // This flag is static, so it is shared by every SavedAcActivity instance, and the
                // ad counter plays no part in this decision.
                if (SavedAcActivity.DeleteState.adBeforeDelete) {
                    SplashActivity.StartupFlags.skipAppOpenAd = true;
                    // Raised before the deletion is handed off, whichever way it then runs.
                    SavedAcActivity.DeleteState.leaveDeleteMode = true;
                    DeleteCheckedAction deleteAction = new DeleteCheckedAction(savedAcActivity);
                    // With no ad loaded, the checked entries are deleted at once through the
                    // action.
                    if (InterstitialHolder.interstitialAd == null) {
                        deleteAction.invoke();
                    } else {
                        SharedPreferences prefs2 = savedAcActivity.getSharedPreferences("MyAppPreferences", 0);
                        Intrinsics.checkNotNull(prefs2);
                        // The same premium refresh as the main-screen path, read from this
                        // activity's preferences.
                        InterstitialHolder.isPremiumPurchased = prefs2.getBoolean("isPremiumPurchased", false);
                        InterstitialAd interstitialAd3 = InterstitialHolder.interstitialAd;
                        if (interstitialAd3 != null) {
                            // The delete action rides on this showing's callback rather than
                            // running before the ad.
                            interstitialAd3.setFullScreenContentCallback(new InterstitialCallback(deleteAction, savedAcActivity));
                        }
                        InterstitialAd interstitialAd4 = InterstitialHolder.interstitialAd;
                        if (interstitialAd4 != null) {
                            interstitialAd4.show(savedAcActivity);
                        }
                    }
                    ActivitySavedAcBinding binding = savedAcActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Edit is hidden right after the hand-off, even while a shown ad may still be
                    // deferring the delete.
                    binding.editTV.setVisibility(View.GONE);
                    // Reset even though this path never read the counter, so the next main-screen
                    // navigation cycle starts over.
                    SplashActivity.StartupFlags.adClickCount = 0;
                    return;
                }
                AcListAdapter adapter = savedAcActivity.adapter;
                // checkNotNull throws if no adapter has been built yet, before anything is removed
                // or saved.
                Intrinsics.checkNotNull(adapter);
                adapter.removeCheckedItems();
                // deleteMode is set to true, not flipped, so the screen stays in delete mode after
                // removal.
                savedAcActivity.deleteMode = true;
                // Persists savedAcs through AcStorage once the adapter has removed its checked
                // rows.
                AcStorage.save(savedAcActivity.savedAcs, savedAcActivity);
                return;
            }
        }
    }
}
