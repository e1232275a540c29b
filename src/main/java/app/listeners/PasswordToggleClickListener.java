package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.NoIRActivity;

public final class PasswordToggleClickListener implements View.OnClickListener {


    public final Object target;

    public final int kind;

    public PasswordToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View it) {
        // Kind 0 treats target as a dialog and dismisses it. Any other kind treats target as an
        // e7.w_2 and toggles its field f between masked and plain text.
        switch (this.kind) {
            case 0:
                final androidx.appcompat.app.b_2 alertDialog = (androidx.appcompat.app.b_2)  this.target;
                int defaultValue = NoIRActivity.DEFAULT_VALUE;
                i4.o0_2.g(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            default:
                final e7.w_2 delegate = (e7.w_2) this.target;
                if (delegate.f != null) {
                    // The cursor position is saved before the transformation is swapped, because
                    // replacing it can reset the cursor. A negative value means no selection, and
                    // then nothing is restored.
                    int selection = delegate.f.getSelectionEnd();
                    if (delegate.f != null && delegate.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        TransformationMethod newTransformationMethod = null;
                        delegate.f.setTransformationMethod(newTransformationMethod);
                    } else {
                        TransformationMethod passwordMethod = PasswordTransformationMethod.getInstance();
                        delegate.f.setTransformationMethod(passwordMethod);
                    }

                    if (selection >= 0) {
                        delegate.f.setSelection(selection);
                    }

                    delegate.q();
                }
                return;
        }
    }


}
