/*
 * Opens a plain-text send screen in one mail app, addressed to a fixed developer address with a
 * subject built from the app name, and shows a toast when that fails.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import android.view.HapticFeedbackConstants;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SettingActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.isVibrationEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // Setting the package limits the intent to that one app; if it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch turns into the
            // toast.
            intent.setPackage("com.google.android.gm");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"info@developer.example"});
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback to " + activity.getResources().getString(R.string.app_name));
            activity.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(activity, "Gmail not Installed", Toast.LENGTH_SHORT).show();
        }
    }
}
