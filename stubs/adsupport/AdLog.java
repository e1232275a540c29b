package adsupport;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logger (not served here).
 */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
