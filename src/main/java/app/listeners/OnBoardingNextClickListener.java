/*
 * Advances the onboarding slider one page per tap. On a later page it leaves onboarding the same
 * way the finish listener does: to the premium screen with the returning-user flag set if premium
 * is not purchased, otherwise to the main screen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class OnBoardingNextClickListener implements View.OnClickListener {

    public final OnBoardingActivity activity;

    public OnBoardingNextClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        int currentPage = activity.currentPage;
        // Only pages 0 and 1 advance: a tap on page 0 selects page 1, and a tap on page 1 selects
        // page 2; a tap on page 2 or later leaves onboarding.
        if (currentPage <= 1) {
            if (activity.binding == null) {
                // binding must be set before any tap; otherwise this throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activity.binding.slider.setCurrentItem(currentPage + 1);
        } else {
            Intent intent;
            if (!activity.premiumPurchased) {
                SplashActivity.StartupFlags.returningUser = true;
                intent = new Intent(activity, PremiumActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
            activity.finish();
        }
    }
}
