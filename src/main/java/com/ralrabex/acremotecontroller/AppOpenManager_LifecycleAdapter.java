/*
 * Lets the lifecycle library hand process lifecycle events straight to AppOpenManager. callMethods
 * drops every event except ON_RESUME and sends that one to onResume, which tries to show the
 * loaded app open ad or start a new load.
 */
package com.ralrabex.acremotecontroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;
import androidx.lifecycle.LifecycleOwner;

// Forwards ON_RESUME lifecycle events to AppOpenManager
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }


    @Override
    public final void callMethods(LifecycleOwner source, @NonNull Lifecycle.Event event,
                    boolean onAny, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are meant for ON_ANY handlers, and AppOpenManager declares none, so
        // they are dropped at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (hasLogger) {
                // Record the call and skip it if onResume was already delivered
                boolean alreadyCalled = !logger.approveCall("onResume", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // Without a logger nothing is deduplicated, so every ON_RESUME reaches onResume.
            appOpenManager.onResume();
        }
    }
}
