package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigData;

/**
 * Stand-in for Firebase Remote Config's fetch step (the library is not served here).
 */
public final class FetchExecutors {
    /** Turns a finished fetch into a finished task with no result. */
    public static final SuccessContinuation<ConfigData, Void> DIRECT = fetched -> Tasks.forResult(null);

    private FetchExecutors() {
    }
}
