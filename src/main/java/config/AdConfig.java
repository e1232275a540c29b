package config;

/**
 * Which ads the app shows and under which unit ids. callbacks.RemoteFetchListener sets these from
 * remote config; until then they hold the same defaults as res/xml/remote_config_defaults.xml.
 */
public final class AdConfig {
    public static boolean adsEnabled = true;
    public static boolean bannerAdsEnabled = true;
    public static boolean nativeAdEnabled = true;

    public static String bannerAdUnitId = "banner-unit";
    public static String inlineAdUnitId = "inline-banner-unit";
    public static String adUnitId = "ad-unit";
    public static String appOpenAdUnitId = "app-open-unit";
    public static String nativeAdUnitId = "native-unit";

    private AdConfig() {
    }
}
