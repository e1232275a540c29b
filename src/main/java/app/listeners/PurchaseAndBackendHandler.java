/*
 * Receives the result of the subscription query started by BillingConnectionListener and turns it
 * into the stored premium flag for the PremiumActivity passed in as owner. A successful response
 * writes whether the purchase list is non-empty, applies the edit and recreates the activity so
 * its screen is rebuilt. Any other response leaves the stored flag and the activity untouched.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
public final class PurchaseAndBackendHandler implements PurchasesResponseListener {
    /**
     * Held as Object but cast to PremiumActivity on every response; any other type fails with
     * ClassCastException.
     */
    public final Object owner;

    public PurchaseAndBackendHandler(Object obj) {
        this.owner = obj;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        boolean z;
        PremiumActivity this$0 = (PremiumActivity) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        Intrinsics.checkNotNullParameter(list, "list");
        // Response code 0 is BillingResponseCode.OK.
        if (billingResult.getResponseCode() == 0) {
            Log.d("testOffer", list.size() + " size");
            SharedPreferences.Editor prefsEditor;
            // Only the list's emptiness counts: one returned subscription stores true, and an
            // empty list stores false.
            if (list.isEmpty()) {
                prefsEditor = this$0.getPrefsEditor();
                z = false;
            } else {
                prefsEditor = this$0.getPrefsEditor();
                z = true;
            }
            prefsEditor.putBoolean("isPremiumPurchased", z);
            // apply() commits the edit asynchronously, and recreate() then rebuilds the activity.
            this$0.getPrefsEditor().apply();
            this$0.recreate();
        }
    }
}
