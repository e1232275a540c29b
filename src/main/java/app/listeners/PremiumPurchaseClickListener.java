/*
 * Each click builds and connects a new billing client for the PremiumActivity, and its connection
 * listener then queries subscriptions. One second later, the click posts a message runnable chosen
 * by the activity's premium flag as read at click time.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.android.billingclient.api.BillingClient;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumPurchaseClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PremiumActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BillingClient.Builder builder = BillingClient.newBuilder(owner);
        // Pending purchases are enabled before build(), and purchase updates are routed to the
        // shared PurchasesUpdateListener instance.
        builder.enablePendingPurchases();
        builder.setListener(PurchasesUpdateListener.instance);
        final BillingClient client = builder.build();
        client.startConnection(new BillingConnectionListener(client, owner));
        // The flag is read now, before the connection and query finish, so the delayed runnable
        // reflects the click-time value. The Handler runs it on the calling thread's looper.
        if (!owner.isPremiumPurchased) {
            new Handler().postDelayed(new ToastOrDisposeRunnable(owner, 0), 1000L);
        } else {
            new Handler().postDelayed(new AlreadyPurchasedToastRunnable(owner), 1000L);
        }
    }
}
