// Stand-in for the product details response handler of the in-app billing helper library (not
// served here), over the real BillingClient (billing 7.1.1).
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the answer of querySkuDetailsAsync and hands the details to the callback in the order
 * of the requested product ids (Play does not keep that order).
 */
public class SkuDetailsQuery implements SkuDetailsResponseListener {
    private final BillingManager manager;
    private final ArrayList<SkuDetails> skuList;
    private final BillingManager.SkuDetailsCallback callback;
    private final List<String> productIds;

    public SkuDetailsQuery(BillingManager manager, ArrayList<SkuDetails> skuList,
                           BillingManager.SkuDetailsCallback callback, List<String> productIds) {
        this.manager = manager;
        this.skuList = skuList;
        this.callback = callback;
        this.productIds = new ArrayList<>(productIds);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult,
                                     List<com.android.billingclient.api.SkuDetails> details) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            manager.notifySkuError("Failed to get product details, response code "
                    + billingResult.getResponseCode() + ": " + billingResult.getDebugMessage(), callback);
            return;
        }
        if (details != null) {
            for (String productId : productIds) {
                for (com.android.billingclient.api.SkuDetails playDetails : details) {
                    if (productId.equals(playDetails.getSku())) {
                        skuList.add(new SkuDetails(productId, playDetails.getPrice()));
                        break;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSkuDetailsResponse(skuList);
        }
    }
}
