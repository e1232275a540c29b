package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's stored configs (the library is not served here): the
 * defaults and the active values, kept in memory.
 */
public final class ConfigStore {
    public volatile ConfigData defaults;
    public volatile ConfigData active;

    public Task<ConfigData> setDefaultsAsync(ConfigData defaults) {
        this.defaults = defaults;
        return Tasks.forResult(defaults);
    }
}
