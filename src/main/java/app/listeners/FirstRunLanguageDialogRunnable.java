/*
 * Shows the language dialog over the splash screen with the status bar in the dialog's color, then
 * writes firstTime as false to the PREFERENCE file.
 */
package app.listeners;

import android.view.Window;
import android.view.WindowManager;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.language.LanguageDialog;

public final class FirstRunLanguageDialogRunnable implements Runnable {
    public final SplashActivity activity;
    public final LanguageDialog language;

    public FirstRunLanguageDialogRunnable(SplashActivity activity, LanguageDialog language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        LanguageDialog language = this.language;
        Window window = splashActivity.getWindow();
        // Drawing system bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(splashActivity.getResources().getColor(R.color.lang_bg_color));
        language.showLanguageDialog();
        // Written only after showLanguageDialog returns, so a show that throws leaves firstTime
        // unchanged.
        splashActivity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("firstTime", false).apply();
    }
}
