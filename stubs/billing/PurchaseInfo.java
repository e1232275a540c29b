// Stand-in for the purchase record of the in-app billing helper library (not served here). It is
// filled by BillingManager from a real com.android.billingclient.api.Purchase.
package billing;

/**
 * A purchase reported to {@link BillingManager.BillingListener#onProductPurchased}.
 */
public class PurchaseInfo {
    /**
     * The Play order id of a new purchase. Empty when the product was already owned (Play answered
     * "item already owned" and the owned purchase is reported again, with no new order).
     */
    public final String orderId;

    public PurchaseInfo(String orderId) {
        this.orderId = orderId;
    }
}
