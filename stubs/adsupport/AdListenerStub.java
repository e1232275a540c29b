package adsupport;

/**
 * Stand-in for the Google Mobile Ads SDK's no-op ads listener given to the ad service at start
 * (not served here). There is no service to report anything, so it has nothing to do.
 */
public final class AdListenerStub {
}
