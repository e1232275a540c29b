package app.listeners;

import android.view.View;
import android.view.HapticFeedbackConstants;

import app.adapter.AcListAdapter;
import app.model.AcItem;

import com.ralrabex.acremotecontroller.activities.SavedAcActivity;

/**
 * Cancel on the saved-AC screen: leaves delete mode without removing anything or keeping a tick.
 * Edit shows again, cancel and delete hide, and the list goes back to its normal adapter.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SavedAcActivity activity;
    public final int kind;

    public CancelClickListener(SavedAcActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SavedAcActivity savedAcActivity = this.activity;
        if (savedAcActivity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        savedAcActivity.binding.cancelTV.setVisibility(View.GONE);
        savedAcActivity.binding.deleteTV.setVisibility(View.GONE);
        savedAcActivity.binding.editTV.setVisibility(View.VISIBLE);
        savedAcActivity.deleteMode = false;
        // The ticks made in delete mode are dropped, so the next Edit starts with none.
        for (AcItem item : savedAcActivity.savedAcs) {
            item.checked = false;
        }
        savedAcActivity.adapter = new AcListAdapter(savedAcActivity.savedAcs, false);
        savedAcActivity.binding.recMain.setAdapter(savedAcActivity.adapter);
    }
}
