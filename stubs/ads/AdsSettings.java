package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsupport.AdKey;

/**
 * Stand-in for the Google Mobile Ads SDK's flag store (not served here). No server sends flags, so
 * it holds each flag's default once AdFlagDefaults.initialize has run.
 */
public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Map<AdKey, Object> settings = new ConcurrentHashMap<>();
}
