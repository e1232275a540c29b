package app.listeners;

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
        final int i = PremiumActivity.DEFAULT_VALUE;
        i4.o0_2.g(owner, "this$0");
        BillingClient.Builder builder = new BillingClient.Builder(owner);
        builder.b();
        builder.c = PurchasesUpdateListener.instance;
        final BillingClient client = builder.build();
        client.startConnection(new BillingConnectionListener(client, owner));
        if (!owner.isPremiumPurchased) {
            new Handler().postDelayed(new ToastOrDisposeRunnable(owner, 0), 1000L);
        } else {
            new Handler().postDelayed(new e.i_2(owner, 1), 1000L);
        }
    }
}
