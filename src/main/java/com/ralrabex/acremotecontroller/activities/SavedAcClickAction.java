package com.ralrabex.acremotecontroller.activities;

import android.content.Intent;

import fa.e_2;

/**
 * Starts SavedAcActivity from the held settings screen, which stays open beneath it. Always
 * returns ba.e_2.a.
 */
public final class SavedAcClickAction extends e_2 implements ea.a_2 {
   public final SettingActivity activity;

   public SavedAcClickAction(SettingActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object a() {
      SettingActivity settingActivity = this.activity;
      Intent intent = new Intent(settingActivity,SavedAcActivity.class);
      settingActivity.startActivity(intent);
      return ba.e_2.a;
   }
}
