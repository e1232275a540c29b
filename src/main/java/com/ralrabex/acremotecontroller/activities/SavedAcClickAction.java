package com.ralrabex.acremotecontroller.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts SavedAcActivity from the held settings screen, which stays open beneath it. Always
 * returns Unit.INSTANCE.
 */
public final class SavedAcClickAction extends Lambda implements Function0 {
   public final SettingActivity activity;

   public SavedAcClickAction(SettingActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      SettingActivity settingActivity = this.activity;
      Intent intent = new Intent(settingActivity,SavedAcActivity.class);
      settingActivity.startActivity(intent);
      return Unit.INSTANCE;
   }
}
