package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's load error (not served here). The stand-in loads never
 * fail, so none is made by it.
 */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
