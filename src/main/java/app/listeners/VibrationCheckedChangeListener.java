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
        // Nothing here works without binding. This branch always ends in an exception and never
        // returns normally.
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The switch state is read directly, not from isChecked. The same value goes to both the
        // activity's own preferences and the VibrationPreferences file, so readers of either one
        // see it.
        if (activity.binding.vibrateSwitch.isChecked()) {
            SharedPreferences.Editor edit = activity.getPreferences(0).edit();
            edit.putBoolean("vibration", true);
            edit.apply();
            SharedPreferences.Editor edit2 = activity.getSharedPreferences("VibrationPreferences", 0).edit();
            edit2.putBoolean("vibration", true);
            edit2.apply();
            // The follow-up runs 500 ms later on the looper of the thread that created this
            // Handler.
            new Handler().postDelayed(new VibrationRefreshRunnable(activity), 500);
            return;
        }
        SharedPreferences.Editor edit3 = activity.getPreferences(0).edit();
        edit3.putBoolean("vibration", false);
        edit3.apply();
        SharedPreferences.Editor edit4 = activity.getSharedPreferences("VibrationPreferences", 0).edit();
        edit4.putBoolean("vibration", false);
        edit4.apply();
        new Handler().postDelayed(new VibrationRefreshRunnable(activity), 500);
    }
}
