// Stand-in for the in-app billing helper library that the app drives (not served here): a small
// wrapper over the real Google Play BillingClient (com.android.billingclient:billing 7.1.1).
// initialize() connects to Play; startPurchase() looks the subscription up and launches Play's
// purchase flow; a purchase that Play reports to onPurchasesUpdated, and whose signature checks
// out against the app's licence key, is reported to BillingListener.onProductPurchased. Without
// the Play Store nothing connects, and nothing is ever reported.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "iabv3";

    /** The screen that uses the manager. All calls arrive on the main thread. */
    public interface BillingListener {
        /** A purchase of productId that Play reported and whose signature is valid. */
        void onProductPurchased(String productId, PurchaseInfo details);

        /** Play has valid purchases of this app's subscriptions on record (checked on connecting). */
        void onPurchaseHistoryRestored();

        /** The connection to Play is ready. */
        void onBillingInitialized();

        /** The connection to Play is ready: the screen may ask for its products' details now. */
        void loadSkuDetails();
    }

    public interface SkuDetailsCallback {
        void onSkuDetailsResponse(List<? extends SkuDetails> details);

        void onSkuDetailsError(String error);
    }

    private final Context context;
    private final String licenseKey;
    private final BillingListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Set by initialize(); ready once Play has answered the connection. */
    public BillingClient billingClient;
    /** The product of the last purchase flow started, for Play's "item already owned" answer. */
    private String pendingProductId;

    public BillingManager(Context context, String licenseKey, BillingListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.licenseKey = licenseKey;
        this.listener = listener;
    }

    /** Connects to Play. */
    public void initialize() {
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Billing not available: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            return;
        }
        if (listener != null) {
            listener.onBillingInitialized();
            listener.loadSkuDetails();
        }
        queryOwnedSubscriptions(null);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "Billing service disconnected");
    }

    /** Looks the subscription productId up and launches Play's purchase flow for it. */
    public void startPurchase(final Activity activity, final String productId) {
        if (billingClient == null || !billingClient.isReady()) {
            reportError(101, new IllegalStateException("Billing is not connected"));
            return;
        }
        pendingProductId = productId;
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(Collections.singletonList(productId))
                .build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> mainHandler.post(() -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null || details.isEmpty()) {
                reportError(101, new IllegalStateException("No details for " + productId + ": " + result.getDebugMessage()));
                return;
            }
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build();
            BillingResult launched = billingClient.launchBillingFlow(activity, flowParams);
            if (launched.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                queryOwnedSubscriptions(productId);
            } else if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                reportError(launched.getResponseCode(), new IllegalStateException(launched.getDebugMessage()));
            }
        }));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase, false);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            queryOwnedSubscriptions(pendingProductId);
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            reportError(code, new IllegalStateException(billingResult.getDebugMessage()));
        }
    }

    /**
     * Asks Play for the owned subscriptions. With alreadyOwnedProductId null (on connecting), valid
     * ones are announced through onPurchaseHistoryRestored; otherwise the owned purchase of that
     * product is reported to onProductPurchased as already owned (empty order id).
     */
    private void queryOwnedSubscriptions(final String alreadyOwnedProductId) {
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build();
        billingClient.queryPurchasesAsync(params, (result, purchases) -> mainHandler.post(() -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                return;
            }
            boolean anyValid = false;
            for (Purchase purchase : purchases) {
                if (alreadyOwnedProductId == null) {
                    anyValid |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && isSignatureValid(purchase);
                } else if (purchase.getProducts().contains(alreadyOwnedProductId)) {
                    handlePurchase(purchase, true);
                }
            }
            if (anyValid && listener != null) {
                listener.onPurchaseHistoryRestored();
            }
        }));
    }

    private void handlePurchase(Purchase purchase, boolean alreadyOwned) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            // Pending purchases are reported once Play completes them.
            return;
        }
        if (!isSignatureValid(purchase)) {
            reportError(102, new SecurityException("Purchase signature does not verify with the licence key"));
            return;
        }
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, result -> Log.d(TAG, "Acknowledged: " + result.getResponseCode()));
        }
        String orderId = alreadyOwned ? "" : purchase.getOrderId();
        if (listener != null) {
            for (String productId : purchase.getProducts()) {
                listener.onProductPurchased(productId, new PurchaseInfo(orderId));
            }
        }
    }

    /** Checks Play's signature of the purchase data against the app's public licence key. */
    private boolean isSignatureValid(Purchase purchase) {
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        if (TextUtils.isEmpty(licenseKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Cannot verify the purchase signature", e);
            return false;
        }
    }

    public void reportError(int errorCode, Throwable error) {
        Log.e(TAG, "Billing error " + errorCode, error);
    }

    public void notifySkuError(String error, SkuDetailsCallback callback) {
        if (callback != null) {
            callback.onSkuDetailsError(error != null ? error : "Unknown error");
        }
    }
}
