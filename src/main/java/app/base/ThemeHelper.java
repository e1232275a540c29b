package app.base;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app has only a light design, so every screen forces the light theme before it inflates.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
}
