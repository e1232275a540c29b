package app.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language to a context. The screens call setLocale from attachBaseContext with the code
 * of the stored language and use the returned context as their base.
 */
public final class LocaleHelper {
    /**
     * Where the code of the language last applied is kept: the "preferences" file, key "Locale".
     */
    private static final String PREFS_NAME = "preferences";
    private static final String KEY_LOCALE = "Locale";

    private LocaleHelper() {
    }

    /**
     * Makes the language the default locale, remembers it, and returns a context whose
     * configuration (resources, layout direction) carries it.
     */
    public static Context setLocale(Context context, String languageCode) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LOCALE, languageCode).apply();
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * The same call as setLocale, under the names some screens use for it.
     */
    public static Context createContext(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context wrap(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context wrapContext(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    public static Context updateLocale(Context context, String languageCode) {
        return setLocale(context, languageCode);
    }

    /**
     * The code of the language last applied by setLocale, "English" when none was.
     */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_LOCALE, "English");
    }
}
