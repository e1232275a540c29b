/*
 * Deferred UI action chosen by kind; kind 0 shows a settings-screen dialog and is posted by the
 * terms click handler.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

import java.util.Map;

public final class ShowDialogRunnable implements Runnable {

    public final Object activity;
    public final Object dialog;
    public final int kind;

    public ShowDialogRunnable(Object activity,Object dialog,  int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Kind 0 needs activity to be a SettingActivity and dialog the Dialog to show.
        switch (this.kind) {
            // Other kinds match no case, and the run does nothing.
            case 0:
                final SettingActivity activity = (SettingActivity) this.activity;
                final Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A finishing activity's window is being torn down and showing a dialog on it can
                // fail, so the dialog is dropped instead.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                return;
        }
    }
}
