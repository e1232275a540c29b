package configdata;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch step that runs once the token task finished (the
 * library is not served here).
 */
public final class FetchContinuation implements Continuation<String, Task<ConfigData>> {
    private final ConfigFetchHandler fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchContinuation(ConfigFetchHandler fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigData> then(Task<String> tokenTask) {
        return fetcher.fetch(minimumFetchIntervalInSeconds, headers);
    }
}
