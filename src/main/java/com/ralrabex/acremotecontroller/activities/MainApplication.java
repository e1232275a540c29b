package com.ralrabex.acremotecontroller.activities;

import android.content.Context;

import com.ralrabex.acremotecontroller.AppOpenManager;

import f1.a_2;
import f1.b_2;

public final class MainApplication extends b_2 {


    @Override
    public final void onCreate() {
        super.onCreate();
        // AppOpenManager registers itself with the application, so no reference is kept here.
        new AppOpenManager( this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is already set.
        a_2.e(this);
    }


}
