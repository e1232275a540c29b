package holders;

import android.content.Context;

/**
 * Holds the context that MainActivity creates it with, for reading the default preferences.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
