package activation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteConfigInstance;

/**
 * Stand-in for Firebase Remote Config's fetch-then-activate step (the library is not served
 * here).
 */
public final class ActivateCallback implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigInstance remoteConfig;

    public ActivateCallback(RemoteConfigInstance remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
