/*
 * Saves the settings screen's vibration switch state under the key vibration in two preference
 * files, then schedules VibrationRefreshRunnable half a second later.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.CompoundButton;

import com.ralrabex.acremotecontroller.activities.SettingActivity;

public final class VibrationCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingActivity activity;

    public VibrationCheckedChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The state is read from the switch in binding rather than from the isChecked argument;
        // the two branches differ only in the value stored.
        if (activity.binding.vibrateSwitch.isChecked()) {
            // getPreferences(0) is the activity's own private file, while VibrationPreferences is
            // a named app-wide file; both get the same value.
            SharedPreferences.Editor activityPrefsEditor = activity.getPreferences(0).edit();
            activityPrefsEditor.putBoolean("vibration", true);
            // apply() updates the in-memory value at once and writes to disk later.
            activityPrefsEditor.apply();
            SharedPreferences.Editor vibrationPrefsEditor = activity.getSharedPreferences("VibrationPreferences", 0).edit();
            vibrationPrefsEditor.putBoolean("vibration", true);
            vibrationPrefsEditor.apply();
            // new Handler() binds to the calling thread's looper, here the UI thread, and runs the
            // refresh after 500 ms.
            new Handler().postDelayed(new VibrationRefreshRunnable(activity), 500);
            return;
        }
        SharedPreferences.Editor activityPrefsEditor = activity.getPreferences(0).edit();
        activityPrefsEditor.putBoolean("vibration", false);
        activityPrefsEditor.apply();
        SharedPreferences.Editor vibrationPrefsEditor = activity.getSharedPreferences("VibrationPreferences", 0).edit();
        vibrationPrefsEditor.putBoolean("vibration", false);
        vibrationPrefsEditor.apply();
        new Handler().postDelayed(new VibrationRefreshRunnable(activity), 500);
    }
}
