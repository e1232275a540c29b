package adsupport;

import ads.AdsSettings;

/**
 * Stand-in for a Google Mobile Ads SDK flag (not served here): its value in AdsSettings, or its
 * default when none is stored.
 */
public final class AdKey {
    public final Object defaultValue;

    public AdKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        Object value = AdsSettings.instance.settings.get(this);
        return value != null ? value : defaultValue;
    }
}
