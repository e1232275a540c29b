package ads;

import com.ralrabex.acremotecontroller.AppOpenManager;

/**
 * Posted 500 ms after the app open ad was shown: shows the manager's ad again, the same way
 * RetryAdTask does after a failed show.
 */
public final class ShowAdTask extends RetryAdTask {
    public ShowAdTask(AppOpenManager appOpenManager, int kind) {
        super(appOpenManager, kind);
    }
}
