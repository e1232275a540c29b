package remoteconfig;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's component (the library is not served here): it makes and
 * keeps the default remote config instance.
 */
public final class RemoteConfigComponent {
    private final Context context;
    private RemoteConfigInstance defaultInstance;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigInstance get() {
        if (defaultInstance == null) {
            defaultInstance = new RemoteConfigInstance(context);
        }
        return defaultInstance;
    }
}
