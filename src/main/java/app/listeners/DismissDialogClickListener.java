/*
 * Closes the settings screen's terms dialog from its accept view, with a haptic tap when the
 * settings screen has vibration on.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public final Dialog dialog;

    public DismissDialogClickListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // isVibrationEnabled is the settings screen's own flag; the haptic flag used here ignores
        // the system-wide haptic preference.
        if (activity.isVibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        dialog.dismiss();
    }
}
