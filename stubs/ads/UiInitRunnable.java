package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's UI-thread start task (not served here): the same work
 * as BgInitRunnable, run on whichever thread executes it.
 */
public final class UiInitRunnable extends BgInitRunnable {
    public UiInitRunnable(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
