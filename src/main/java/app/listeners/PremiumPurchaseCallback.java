package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.ralrabex.acremotecontroller.activities.SplashActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * As the purchase listener, target must be a SplashActivity.
 */
public final class PremiumPurchaseCallback implements PurchasesResponseListener {
    public final Object target;

    public PremiumPurchaseCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult1, List list) {
        SplashActivity splashActivity = (SplashActivity) target;
        // Only a result whose response code is 0 is handled. Any other result leaves the stored flag alone and
        // does not recreate the activity.
        if (billingResult1.getResponseCode() == 0) {
            Log.d("testOffer", list.size() + " size");
            // Any returned subscription counts as purchased, and an empty list stores false.
            if (list.isEmpty()) {
                SharedPreferences.Editor editor = splashActivity.preferencesEditor;
                editor.putBoolean("isPremiumPurchased", false);
            } else {
                SharedPreferences.Editor editor2 = splashActivity.preferencesEditor;
                editor2.putBoolean("isPremiumPurchased", true);
            }
            SharedPreferences.Editor editor3 = splashActivity.preferencesEditor;
            editor3.apply();
            // apply() is queued before recreate(), so the new flag is already in memory for the
            // recreated activity.
            // Recreated only when the answer changes the flag this activity started with, so the
            // check on the next resume does not recreate it again.
            if (splashActivity.premiumPurchased == list.isEmpty()) {
                splashActivity.recreate();
            }
        }
    }
}
