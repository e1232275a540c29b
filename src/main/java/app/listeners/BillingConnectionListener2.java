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
    public final void c(BillingResult billingResult) {
        // Only on a result whose a is 0 are "subs" purchases queried, with the response going to
        // PremiumPurchaseCallback for this SplashActivity.
        if (billingResult.a == 0) {
            QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
            builder.a = "subs";
            QueryPurchasesParams queryPurchasesParams = new QueryPurchasesParams(builder);
            this.billingClient.d(queryPurchasesParams, new PremiumPurchaseCallback(activity));
        }
    }

    @Override
    public final void f() {
        Log.d("Error", "ServiceDisconnected");
    }
}
