/*
 * Installs MultiDex as the base context attaches, then creates the app-wide AppOpenManager once
 * the application starts.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;

import com.ralrabex.acremotecontroller.AppOpenManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public final class MainApplication extends MultiDexApplication {


    @Override
    public final void onCreate() {
        super.onCreate();
        // The instance is not stored. Its registrations with the application and
        // ProcessLifecycleOwner keep it reachable.
        new AppOpenManager( this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


}
