package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's background-thread start task (not served here): runs the
 * manager's start on the thread it is executed on.
 */
public class BgInitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public BgInitRunnable(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (manager.initLock) {
            manager.initializeOnCallingThread(context);
        }
    }
}
