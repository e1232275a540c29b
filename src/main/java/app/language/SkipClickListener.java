/*
 * Closes LanguageDialog without applying any language. It routes exactly as ConfirmClickListener
 * does but never calls applyLanguage, so any radio selection is dropped and the saved language
 * stays as it was.
 */
package app.language;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final LanguageDialog owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        LanguageDialog owner = this.owner;
        Dialog dialog = this.dialog;
        if (owner.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (SplashActivity.StartupFlags.returningUser) {
            boolean premium = owner.premiumPurchased;
            // The dialog is dismissed before the activity is finished or recreated, so it is not
            // left open on an activity that is going away.
            dialog.dismiss();
            owner.activity.startActivity(!premium ? new Intent(owner.activity, PremiumActivity.class) : new Intent(owner.activity, MainActivity.class));
            owner.activity.finish();
        } else {
            dialog.dismiss();
            owner.activity.recreate();
        }
    }

    public SkipClickListener(LanguageDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
