package app.listeners;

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

public final class PurchaseAndBackendHandler implements PurchasesResponseListener, w3.b_2.a_2, b6.a_2 {
    public final Object owner;

    public PurchaseAndBackendHandler(Object obj) {
        this.owner = obj;
    }

    @Override // w3.b_2.a_2
    public final Object a() {
        u3.r_2 processor = (u3.r_2) this.owner;
        for (o3.q_2 transportContext : processor.b.l()) {
            processor.c.a(transportContext, 1);
        }
        return null;
    }

    public final Object sendRequest(Object obj) throws IOException {
        m3.b_2.a_2 request;
        m3.b_2 backend = (m3.b_2) this.owner;
        request = (m3.b_2.a_2) obj;
        Objects.requireNonNull(backend);
        s3.a_2.e("Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.c;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            s3.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new m3.b_2.b_3(500, null, 0L);
        } catch (v8.b_2 | IOException e2) {
            s3.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new m3.b_2.b_3(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        s3.a_2.e("Status Code: %d", responseCode);
        s3.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        s3.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new m3.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new m3.b_2.b_3(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        long j;
        try {
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                j = ((n3.h_2) n3.n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a;
            } catch (Throwable th5) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                }
                throw th5;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th7) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th8) {
                    th7.addSuppressed(th8);
                }
            }
            throw th7;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return new m3.b_2.b_3(responseCode, null, j);
    }

    @Override // b6.a_2
    public final Object d(b6.i_2 task) {
        l9.e_2 remoteConfig = (l9.e_2) this.owner;
        Objects.requireNonNull(remoteConfig);
        boolean success = task.p();
        if (success) {
            m9.d_2 cache = remoteConfig.d;
            synchronized (cache) {
                cache.c = (b6.b0_2) b6.l_2.e(null);
            }
            m9.n_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.l() != null) {
                JSONArray experiments = ((m9.e_2) task.l()).d;
                if (remoteConfig.b != null) {
                    try {
                        List<Map<String, String>> experimentList = l9.e_2.c(experiments);
                        remoteConfig.b.d(experimentList);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (x7.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
                return success;
            }
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        }
        return success;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        boolean z;
        PremiumActivity this$0 = (PremiumActivity) this.owner;
        i4.o0_2.g(this$0, "this$0");
        i4.o0_2.g(billingResult, "billingResult1");
        i4.o0_2.g(list, "list");
        if (billingResult.a == 0) {
            Log.d("testOffer", list.size() + " size");
            SharedPreferences.Editor prefsEditor;
            if (list.isEmpty()) {
                prefsEditor = this$0.getPrefsEditor();
                z = false;
            } else {
                prefsEditor = this$0.getPrefsEditor();
                z = true;
            }
            prefsEditor.putBoolean("isPremiumPurchased", z);
            this$0.getPrefsEditor().apply();
            this$0.recreate();
        }
    }
}
