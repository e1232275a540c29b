package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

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
        int defaultValue = NoIRActivity.DEFAULT_VALUE;
        i4.o0_2.g(activity, "this$0");
        if (activity.vibrationEnabled) {
            view.performHapticFeedback(1, 2);
        }
        o6.b_2 builder = new o6.b_2(activity);
        AlertController.b_2 params = builder.a;
        Objects.requireNonNull(params);
        params.j = R.layout.item_no_ir_dialog;
        params.f = false;
        final androidx.appcompat.app.b_2 alertDialog = builder.a();
        // The dialog must be shown before findViewById is called, because its content is only
        // built on show. Before that the OK button would not be found.
        alertDialog.show();
        View inflate = alertDialog.findViewById(R.id.ok);
        i4.o0_2.d(inflate);
        ((TextView) inflate).setOnClickListener(new PasswordToggleClickListener(alertDialog, 0));
    }
}
