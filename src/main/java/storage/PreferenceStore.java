package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared handle on the "settings" preferences, made on first use.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
