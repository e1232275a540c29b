package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * The "subscriptions" text: opens Play's subscription page for this app, where a subscription is
 * managed or cancelled.
 */
public final class ManageSubscriptionsClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public ManageSubscriptionsClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=" + premiumActivity.getPackageName()));
        try {
            premiumActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing can show the page: the tap does nothing.
        }
    }
}
