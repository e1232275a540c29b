package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import concurrent.DirectExecutor;
import configdata.ConfigData;
import configdata.ConfigStore;

/**
 * Stand-in for Firebase Remote Config (the library is not served here). There is no server: a
 * fetch completes with nothing new, and activation makes the stored defaults the active values.
 * Values are read by key from the active values, else from the defaults.
 */
public final class RemoteConfigInstance {
    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Context context;
    /**
     * Nothing here waits on a network or disk, so the work runs on the calling thread.
     */
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigStore store = new ConfigStore();
    public final ConfigFetchHandler configFetcher;

    RemoteConfigInstance(Context context) {
        this.context = context;
        this.configFetcher = new ConfigFetchHandler(context, executor);
    }

    /**
     * Completes with true when the active values changed.
     */
    public Task<Boolean> activate() {
        ConfigData defaults = store.defaults;
        boolean changed = store.active != defaults;
        store.active = defaults;
        return Tasks.forResult(changed);
    }

    /** The value for key, or "" when neither the active values nor the defaults have it. */
    public String getString(String key) {
        String value = getValue(key);
        return value != null ? value : "";
    }

    /** True for "1", "true", "t", "yes", "y" or "on" (any case); false otherwise or when absent. */
    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    private String getValue(String key) {
        String value = store.active != null ? store.active.getValue(key) : null;
        if (value == null && store.defaults != null) {
            value = store.defaults.getValue(key);
        }
        return value;
    }
}
