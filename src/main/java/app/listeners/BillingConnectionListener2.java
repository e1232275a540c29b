package app.listeners;

import android.util.Log;

import com.ralrabex.acremotecontroller.activities.SplashActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

// Once billing is connected, queries the subscription purchases.
public final class BillingConnectionListener2 implements BillingClientStateListener {
    public final BillingClient billingClient;
    public final SplashActivity activity;

    public BillingConnectionListener2(BillingClient billingClient, SplashActivity activity) {
        this.billingClient = billingClient;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only on a result whose response code is 0 are "subs" purchases queried, with the response going to
        // PremiumPurchaseCallback for this SplashActivity.
        if (billingResult.getResponseCode() == 0) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("subs");
            QueryPurchasesParams queryPurchasesParams = builder.build();
            this.billingClient.queryPurchasesAsync(queryPurchasesParams, new PremiumPurchaseCallback(activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("Error", "ServiceDisconnected");
    }
}
