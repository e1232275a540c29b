package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The one interstitial kept ready for the screens, and the premium flag that decides whether a
 * next one is loaded after it.
 */
public final class InterstitialHolder {
    /** The loaded interstitial, or null when none is ready. */
    public static InterstitialAd interstitialAd;

    /** Written by the screens from "isPremiumPurchased" just before they show the ad. */
    public static boolean isPremiumPurchased;

    private InterstitialHolder() {
    }
}
