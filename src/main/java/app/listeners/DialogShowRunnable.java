/*
 * Runnable that shows the given dialog unless its SplashActivity is already finishing.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class DialogShowRunnable implements Runnable {
    public final SplashActivity activity;
    public final Dialog dialog;

    public DialogShowRunnable(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The check matters when this runs later than it was posted: if the splash activity is
        // closing by then, the dialog is never shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
