package configtasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigData;

/**
 * Stand-in for Firebase Remote Config's set-defaults step (the library is not served here).
 */
public final class ConfigExecutors {
    /** Turns the stored defaults into a finished task with no result. */
    public static final SuccessContinuation<ConfigData, Void> DIRECT = stored -> Tasks.forResult(null);

    private ConfigExecutors() {
    }
}
