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
 * One class serves two roles. As the purchase listener, target must be a SplashActivity; as
 * b6.a_2, it must be a CountDownLatch.
 */
public final class PremiumPurchaseCallback implements PurchasesResponseListener, b6.a_2 {
    public final Object target;

    public PremiumPurchaseCallback(Object target) {
        this.target = target;
    }

    @Override
    public void e(BillingResult billingResult1, List list) {
        SplashActivity splashActivity = (SplashActivity) target;
        // Only a result whose a is 0 is handled. Any other result leaves the stored flag alone and
        // does not recreate the activity.
        if (billingResult1.a == 0) {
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
            splashActivity.recreate();
        }
    }

    @Override
    public Object d(b6.i_2 continuation) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executorService = k8.m0_2.a;
        // Each call counts the latch down once, releasing waiters when it reaches zero.
        latch.countDown();
        return null;
    }
}
