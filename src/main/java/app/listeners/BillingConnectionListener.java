/*
 * Receives the outcome of a billing client's connection attempt. On success it asks for the user's
 * subscription purchases and passes the results to a PurchaseAndBackendHandler bound to the same
 * PremiumActivity.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK; any other code ends here with no query and no
        // log.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            // "subs" limits the query to subscriptions, so one-time products are not reported.
            builder.setProductType("subs");
            QueryPurchasesParams params = builder.build();
            this.client.queryPurchasesAsync(params, new PurchaseAndBackendHandler(this.activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A disconnect is only logged; no reconnection is attempted here.
        Log.d("Error", "ServiceDisconnected");
    }
}
