/*
 * Sends a back press to the premium screen when its back control is tapped; no haptic feedback is
 * given. The back handling itself lives in PremiumActivity.onBackPressed.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

public final class PremiumBackClickListener implements View.OnClickListener{

    public final PremiumActivity activity;

    public PremiumBackClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }


}
