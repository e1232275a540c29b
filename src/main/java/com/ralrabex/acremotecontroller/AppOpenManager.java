package com.ralrabex.acremotecontroller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import config.AdConfig;
import ads.FullScreenCallback;
import ads.RetryAdTask;
import ads.ShowAdTask;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Tracks the resumed activity and the premium flag through activity callbacks, and tries to show
 * the app open ad each time the process returns to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks  {
    public static boolean isAdShowing = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Application application;
    public Activity currentActivity;
    public boolean isPremium;

    /**
     * Both registrations keep this instance reachable, so callers do not need to hold a reference
     * to it.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A NullPointerException while showing is dropped so that resuming the app never fails
        // because of it.
        try {
            showAdIfAvailable();
        }catch (NullPointerException npe){

        }

    }

    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d("POENAD", "onAdFailedToLoad: "+loadAdError.getMessage());
                    }
                };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        // With ads off or premium, nothing is requested, appOpenAd stays null, and every resume
        // calls loadAd again with no effect.
        if(AdConfig.adsEnabled && !isPremium) {
            AppOpenAd.load(application, AdConfig.appOpenAdUnitId, request, loadCallback);
        }
    }

    public final void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isAdShowing && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this));
            // The full screen callback is attached before these checks, so it is replaced on every
            // resume even when the ad is not shown. Premium, no current activity, the splash
            // screen or the skipAppOpenAd flag skip showing but keep the loaded ad for a later
            // resume.
            if (isPremium || currentActivity == null  || currentActivity instanceof SplashActivity || SplashActivity.StartupFlags.skipAppOpenAd) {return;}
            try {
                appOpenAd.show(currentActivity);
            } catch (RuntimeException e) {
                // A runtime failure while showing schedules RetryAdTask on the main thread after
                // 500 ms and does not propagate.
                new Handler(Looper.getMainLooper()).postDelayed(new RetryAdTask(this, 0), 500);
                return;
            } catch (Throwable e) {
                // Other failures still schedule a delayed retry before propagating
                new Handler(Looper.getMainLooper()).postDelayed(() -> showAdAfterDelay(this), 500);
                throw e;
            }
            // After a successful show call, ShowAdTask runs on the main thread 500 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowAdTask(this, 0), 500);
        } else {
            // Load a new ad if the current one is not available or has been shown.
            loadAd();
        }
    }

    /**
     * Greys the root background, then shows the ad. appOpenAd is not checked here and must be
     * non-null.
     */
    public static void showAdAfterDelay(AppOpenManager appOpenManager) {
        appOpenManager.setRootBackgroundColor(appOpenManager.currentActivity, Color.GRAY);
        if (appOpenManager.currentActivity != null) {
            appOpenManager.appOpenAd.show(appOpenManager.currentActivity);
        }
    }

    public final void setRootBackgroundColor(Activity activity, int color) {
        if (activity != null) {
            // Get the root view and change the system background color
            activity.getWindow().getDecorView().getRootView().setBackgroundColor(color);

        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Re-read on every activity start, so a purchase takes effect from the next screen shown.
        isPremium = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isPremiumPurchased", false);

   }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current, until the
        // next resume sets it again.
        currentActivity = null;

    }
}
