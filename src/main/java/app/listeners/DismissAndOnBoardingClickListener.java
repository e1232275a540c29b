/*
 * Closes a dialog shown on the splash screen and moves on to onboarding, counting the tap toward
 * the shared interstitial counter.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class DismissAndOnBoardingClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SplashActivity activity;

    public DismissAndOnBoardingClickListener(Dialog dialog, SplashActivity splashActivity) {
        this.dialog = dialog;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity.
        dialog.dismiss();
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // This is the same counter SettingsLanguageClickListener reads to decide when an
        // interstitial is due.
        SplashActivity.StartupFlags.adClickCount++;
        activity.startActivity(new Intent(activity, OnBoardingActivity.class));
        // The transition override must follow startActivity to apply to this switch; finish() then
        // removes the splash screen from the back stack.
        activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        activity.finish();
    }
}
