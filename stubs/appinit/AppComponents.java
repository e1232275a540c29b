package appinit;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for Firebase app initialisation (the default app and its components; the library's
 * configuration is not served here). It holds the one component the app asks for: remote config.
 */
public final class AppComponents {
    private static AppComponents instance;

    public final Context context;
    private final RemoteConfigComponent remoteConfigComponent;

    private AppComponents(Context context) {
        this.context = context;
        this.remoteConfigComponent = new RemoteConfigComponent(context);
    }

    /**
     * Initialises the default app once per application; calling again with the same application
     * returns the existing one.
     */
    public static synchronized AppComponents init(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new AppComponents(applicationContext);
        }
        return instance;
    }

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized in this process. Call AppComponents.init(Context) first.");
        }
        return instance;
    }

    public <T> T getComponent(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            return type.cast(remoteConfigComponent);
        }
        throw new IllegalArgumentException("No component of " + type.getName());
    }
}
