package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

// kind 0 dismisses an alert dialog from Main; any other kind opens the
// premium screen from Setting. target is the dialog or the activity.
public final class DismissOrPremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissOrPremiumClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // For kind 0, target must be an AlertDialog, otherwise the cast throws.
                androidx.appcompat.app.AlertDialog target2 = (androidx.appcompat.app.AlertDialog) target;
                target2.dismiss();
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                // Both static flags are set before the premium screen starts. finish() then
                // removes Setting from the back stack.
                SplashActivity.StartupFlags.returningUser = false;
                SettingActivity.PremiumOrigin.fromSettings = true;
                settingActivity.startActivity(new Intent(settingActivity, PremiumActivity.class));
                settingActivity.finish();
                return;
            }
        }
    }
}
