/*
 * Holds a window and a settings screen, and when run as a no-argument Kotlin function it recolours
 * that window's status bar with lang_bg_color and then shows a LanguageDialog built from the
 * screen. Each call returns Unit.INSTANCE, so a caller gets no result back.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.ralrabex.acremotecontroller.R;

import app.language.LanguageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenLanguageDialogAction extends Lambda implements Function0 {
   public final Window window;
   public final SettingActivity activity;

   public OpenLanguageDialogAction(Window window, SettingActivity activity) {
      super(0);
      this.window = window;
      this.activity = activity;
   }

   // recolours the status bar for the language screen and opens the language picker
   @Override
   public final Object invoke() {
      Window statusWindow = this.window;
      // Drawing system bar backgrounds must be on and translucent status must be off, or the
      // status bar colour set below has no visible effect.
      statusWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      statusWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      SettingActivity settingActivity = this.activity;
      Resources resources = settingActivity.getResources();
      statusWindow.setStatusBarColor(resources.getColor(R.color.lang_bg_color));
      LanguageDialog languageDialog = new LanguageDialog(settingActivity, settingActivity);
      languageDialog.showLanguageDialog();
      return Unit.INSTANCE;
   }
}
