package ads;

import com.ralrabex.acremotecontroller.AppOpenManager;

/**
 * Posted 500 ms after showing the app open ad failed at run time: tries again through
 * AppOpenManager.showAdAfterDelay. It does nothing when the manager holds no ad by then, since
 * showAdAfterDelay needs one. Kind 0 is the only kind.
 */
public class RetryAdTask implements Runnable {
    public final AppOpenManager appOpenManager;
    public final int kind;

    public RetryAdTask(AppOpenManager appOpenManager, int kind) {
        this.appOpenManager = appOpenManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (appOpenManager.appOpenAd != null) {
            AppOpenManager.showAdAfterDelay(appOpenManager);
        }
    }
}
