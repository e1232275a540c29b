/*
 * Click listener whose behaviour is chosen by kind and acts on an untyped target; kind 0 is used
 * to close dialogs.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.NoIRActivity;

public final class PasswordToggleClickListener implements View.OnClickListener {


    public final Object target;

    public final int kind;

    /**
     * target must match the type the chosen kind casts it to, or onClick fails with a
     * ClassCastException.
     */
    public PasswordToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View it) {
        // Kind 0 treats target as a dialog and dismisses it.
        switch (this.kind) {
            // Kinds other than 0 match no case, so their clicks do nothing.
            case 0:
                final androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog)  this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
        }
    }


}
