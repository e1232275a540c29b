package app.listeners;

import android.view.Window;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.language.LanguageDialog;

public final class StatusBarSetupTask implements Runnable {
    public final SplashActivity activity;
    public final LanguageDialog language;

    public StatusBarSetupTask(SplashActivity activity, LanguageDialog language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        LanguageDialog language = this.language;
        Window window = splashActivity.getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(splashActivity.getResources().getColor(R.color.lang_bg_color));
        language.showLanguageDialog();
        splashActivity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("firstTime", false).apply();
    }
}
