/*
 * Ends onboarding from its finish control. Non-premium users go to the premium screen with the
 * returning-user flag set; premium users go straight to the main screen.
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

public final class OnBoardingFinishClickListener implements View.OnClickListener {

    public final OnBoardingActivity activity;

    public OnBoardingFinishClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        Intent intent;
        if (!activity.premiumPurchased) {
            // Set only on the non-premium path; SettingsLanguageClickListener clears this shared
            // static flag again.
            SplashActivity.StartupFlags.returningUser = true;
            intent = new Intent(activity, PremiumActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        // finish() removes onboarding from the back stack, so back from the next screen does not
        // return here; the slide transition is applied just before it.
        activity.finish();
    }
}
