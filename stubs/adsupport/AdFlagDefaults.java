package adsupport;

import android.content.Context;

import ads.AdsSettings;

/**
 * Stand-in for the Google Mobile Ads SDK's flag set-up (not served here). No server sends flags,
 * so initialize stores each flag's default.
 */
public final class AdFlagDefaults {
    /** Whether the start may leave the calling thread. */
    public static final AdKey BG_INIT_FLAG = new AdKey(Boolean.FALSE);

    private AdFlagDefaults() {
    }

    public static void initialize(Context context) {
        AdsSettings.instance.settings.putIfAbsent(BG_INIT_FLAG, BG_INIT_FLAG.defaultValue);
    }
}
