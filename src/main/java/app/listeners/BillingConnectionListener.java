package app.listeners;

import android.util.Log;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingClient client;
    public final PremiumActivity activity;

    public BillingConnectionListener(BillingClient client, PremiumActivity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        i4.o0_2.g(billingResult, "billingResult");
        if (billingResult.a == 0) {
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
            builder.a = "subs";
            QueryPurchasesParams params = new QueryPurchasesParams(builder);
            this.client.queryPurchasesAsync(params, new PurchaseAndBackendHandler(this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("Error", "ServiceDisconnected");
    }
}
