/*
 * Shows the language dialog over the splash screen after turning the status bar to the dialog's
 * background color; unlike FirstRunLanguageDialogRunnable, it records nothing in preferences.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.Window;
import android.view.WindowManager;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import app.language.LanguageDialog;

public final class ShowLanguageDialogRunnable implements Runnable {
    public final SplashActivity activity;
    public final LanguageDialog languageSelector;

    public ShowLanguageDialogRunnable(SplashActivity activity, LanguageDialog languageSelector) {
        this.activity = activity;
        this.languageSelector = languageSelector;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        LanguageDialog language = this.languageSelector;
        // Fails fast with an exception if the activity or dialog field is null, before the window
        // is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(language, "$language");
        Window window = activity.getWindow();
        // Status bar color changes take effect only with system bar backgrounds drawn and
        // translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.lang_bg_color));
        language.showLanguageDialog();
    }
}
