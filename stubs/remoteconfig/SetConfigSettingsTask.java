package remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's settings task (the library is not served here): stores
 * the settings where the fetch reads them back.
 */
public final class SetConfigSettingsTask implements Callable<Void> {
    private final RemoteConfigInstance remoteConfig;
    private final RemoteConfigSettings settings;

    public SetConfigSettingsTask(RemoteConfigInstance remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.configFetcher.storage.setConfigSettings(settings);
        return null;
    }
}
