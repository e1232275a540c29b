/*
 * Shows a modal dialog from the no-IR layout after an optional haptic tap, and wires its OK view
 * to close it through PasswordToggleClickListener kind 0.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;
import android.view.HapticFeedbackConstants;

import androidx.appcompat.app.AlertDialog;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.NoIRActivity;

import java.util.Objects;

public final class NoIrDialogClickListener implements View.OnClickListener {

    public final NoIRActivity activity;

    public NoIrDialogClickListener(NoIRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NoIRActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.item_no_ir_dialog);
        // Not cancelable, so back presses and outside touches leave it open and the OK view is the
        // only way out.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The lookup comes after show(); checkNotNull throws if no view has the ok id, and the
        // cast needs that view to be a TextView.
        View okButton = alertDialog.findViewById(R.id.ok);
        Intrinsics.checkNotNull(okButton);
        ((TextView) okButton).setOnClickListener(new PasswordToggleClickListener(alertDialog, 0));
    }
}
