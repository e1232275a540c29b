package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

import java.util.Map;

public final class ShowDialogRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public ShowDialogRunnable(Object first,Object second,  int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kind 0 needs first to be a SettingActivity and second the Dialog to show.
        switch (this.kind) {
            case 0:
                final SettingActivity activity = (SettingActivity) this.first;
                final Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The dialog is skipped when the activity is finishing, because a closing window
                // cannot host a new dialog.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                return;
        }
    }
}
