package consent;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's consent debug settings (the library is not served
 * here). It only carries the context it was built with.
 */
public class ConsentDebugSettings {
    public final Context context;

    ConsentDebugSettings(Builder builder) {
        this.context = builder.context;
    }

    public static class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
