package callbacks;

import com.android.billingclient.api.PurchasesUpdatedListener;

// Holds the purchases listener of the client that SplashActivity builds on resume only to check
// the stored purchases; purchase updates reaching it are ignored.
public final class PurchaseListenerHolder {
    public static final PurchasesUpdatedListener NO_OP = (billingResult, purchases) -> {
    };

    private PurchaseListenerHolder() {
    }
}
