/*
 * Back button on the saved-AC screen. It gives haptic feedback when the activity's vibration flag
 * is set, then calls onBackPressed so it behaves like the system back key.
 */
package app.listeners;

import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.SavedAcActivity;

public final class SavedAcBackClickListener implements View.OnClickListener {
    public final SavedAcActivity activity;

    public SavedAcBackClickListener(SavedAcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SavedAcActivity savedAcActivity = activity;
        if (savedAcActivity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        savedAcActivity.onBackPressed();
    }
}
