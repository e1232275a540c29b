/*
 * A single shared billing listener instance; its update callback ignores both the billing result
 * and the purchase list it receives.
 */
package app.listeners;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesUpdateListener implements PurchasesUpdatedListener {

    public static final PurchasesUpdateListener instance = new PurchasesUpdateListener();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
    }
}
