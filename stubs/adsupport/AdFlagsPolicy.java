package adsupport;

/**
 * Stand-in for the Google Mobile Ads SDK's start-thread policy (not served here): both off, so the
 * start runs on the calling thread.
 */
public final class AdFlagsPolicy {
    public static final AdKey backgroundInit = new AdKey(Boolean.FALSE);
    public static final AdKey callingThreadInit = new AdKey(Boolean.FALSE);

    private AdFlagsPolicy() {
    }
}
