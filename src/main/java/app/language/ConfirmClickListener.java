/*
 * Confirms the language picked in LanguageDialog. It dismisses the dialog, applies the owner's
 * languageCode and languageName through applyLanguage, and then either leaves for another activity
 * or recreates the current one. LanguageRadioListener fills those two fields, so if the selection
 * was never changed the code is empty and nothing is applied.
 */
package app.language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final LanguageDialog owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        LanguageDialog owner = this.owner;
        Dialog dialog = this.dialog;
        // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when system touch feedback is off, so
        // the app's own vibration flag is the only gate.
        if (owner.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Returning users go to PremiumActivity without premium and to MainActivity with it.
        // applyLanguage runs in both branches before the intent is built.
        if (SplashActivity.StartupFlags.returningUser) {
            boolean premium = owner.premiumPurchased;
            dialog.dismiss();
            String code = owner.languageCode;
            Activity activity;
            Intent intent;
            if (!premium) {
                owner.applyLanguage(code, owner.languageName);
                activity = owner.activity;
                intent = new Intent(owner.activity, PremiumActivity.class);
            } else {
                owner.applyLanguage(code, owner.languageName);
                activity = owner.activity;
                intent = new Intent(owner.activity, MainActivity.class);
            }
            activity.startActivity(intent);
            owner.activity.finish();
        } else {
            // Other users stay on this activity, which is recreated after the language is applied.
            dialog.dismiss();
            owner.applyLanguage(owner.languageCode, owner.languageName);
            owner.activity.recreate();
        }
    }

    public ConfirmClickListener(LanguageDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
