// Stand-in for the product details record of the in-app billing helper library (not served
// here). BillingManager fills it from a real com.android.billingclient.api.SkuDetails.
package billing;

public class SkuDetails {
    public final String productId;
    /** The formatted price, with its currency, as Play gives it. */
    public final String price;

    public SkuDetails(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
