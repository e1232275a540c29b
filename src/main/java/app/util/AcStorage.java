package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.AcItem;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Keeps the saved ACs as one JSON list in SharedPreferences.
 */
public final class AcStorage {
    private static final String PREFS_NAME = "SavedAcs";
    private static final String KEY_LIST = "acList";

    private AcStorage() {
    }

    /**
     * Returns the saved list, read as the given list type, or null when nothing was saved yet.
     */
    public static ArrayList<AcItem> load(Type type, Context context) {
        String json = prefs(context).getString(KEY_LIST, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    public static void save(ArrayList<AcItem> list, Context context) {
        prefs(context).edit().putString(KEY_LIST, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
