package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served here).
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
