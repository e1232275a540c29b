/*
 * Robolectric tests of the app's banners, interstitials, app open ad and push messages, driven
 * through AppHost, which starts activities and runs the main looper. Each test first resets static
 * flags and ProcessLifecycleOwner's counters, which outlive the per-test application. Banner tests
 * open every screen and walk its view tree for an AdBannerView. Interstitial tests load or plant
 * an ad in InterstitialHolder and check the action and the reload. App open tests swap a recording
 * NotedAd into the AppOpenManager, then leave the app and return. Push tests feed message intents
 * to the messaging service and inspect posted notifications or Timber logs.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.PowerCheckActivity;
import com.ralrabex.acremotecontroller.activities.RemoteActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.AdBannerView;
import ads.AdRequest;
import ads.InterstitialCallback;
import ads.InterstitialHolder;
import ads.InterstitialLoadListener;
import app.model.AcItem;
import app.util.AcStorage;
import config.AdConfig;
import kotlin.Unit;
import timber.log.Timber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Banners, interstitials, the app open ad, and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AdsPushTest {
    /**
     * print is false, so AppHost records events without writing them out.
     */
    private final AppHost host = new AppHost(false);

    @Before
    public void freshProcess() {
        // App and library statics outlive Robolectric's per-test application: start each test
        // from the values a new process has.
        AdConfig.adsEnabled = true;
        AdConfig.bannerAdsEnabled = true;
        // With skipAppOpenAd true no app open ad shows unless a test clears the flag, and a zero
        // count lets the first taps go straight through.
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        SplashActivity.StartupFlags.adClickCount = 0;
        SplashActivity.StartupFlags.returningUser = false;
        InterstitialHolder.interstitialAd = null;
        InterstitialHolder.isPremiumPurchased = false;
        AppOpenManager.isAdShowing = false;
        // These are the values a new ProcessLifecycleOwner starts with, so the first activity
        // start in a test reads as the app coming to the foreground.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
    }

    @After
    public void uproot() {
        // Timber's planted trees are static; this removes the one aNewTokenIsLogged plants.
        Timber.uprootAll();
    }

    private void setPremium(boolean premium) {
        // commit writes at once, so an activity started right after reads the new flag.
        host.app.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("isPremiumPurchased", premium).commit();
    }

    /**
     * Saves one AC so that screens listing saved ACs have an entry; Saved ACs shows its banner
     * container only then.
     */
    private void saveOneAc() {
        AcItem ac = new AcItem();
        ac.brand = "Daikin";
        ac.fragment = "Daikin 1";
        ac.name = "Daikin";
        ArrayList<AcItem> list = new ArrayList<>();
        list.add(ac);
        AcStorage.save(list, host.app);
    }

    /** Opens each screen with a banner; the language dialog is opened from Settings. */
    private Map<String, View> openEveryScreen() {
        saveOneAc();
        // A separate, unsaved item passed to RemoteActivity as its "AC" extra.
        AcItem ac = new AcItem();
        ac.brand = "Daikin";
        ac.fragment = "Daikin 1";
        // Keyed by activity simple name, in the order opened, so a failing assertion names its
        // screen.
        Map<String, View> roots = new LinkedHashMap<>();
        Intent[] intents = {
                new Intent(host.app, MainActivity.class),
                new Intent(host.app, ACListActivity.class),
                new Intent(host.app, PowerCheckActivity.class).putExtra("ac_name", "Daikin"),
                new Intent(host.app, RemoteActivity.class).putExtra("AC", ac),
                new Intent(host.app, SavedAcActivity.class),
                new Intent(host.app, OnBoardingActivity.class),
                new Intent(host.app, SettingActivity.class),
        };
        for (Intent intent : intents) {
            Activity activity = host.start(intent);
            // Gives each screen 300 ms of looper time for its posted work, such as loading the
            // banner.
            host.run(300);
            roots.put(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        // The front activity is Settings, the last one started; tapping its language card opens
        // the dialog.
        host.front().findViewById(R.id.cvLanguage).performClick();
        host.run(300);
        Dialog dialog = host.showingDialog();
        assertNotNull(dialog);
        roots.put("LanguageDialog", dialog.getWindow().getDecorView());
        return roots;
    }

    /**
     * Depth-first search returning the first AdBannerView in the tree, or null.
     */
    private static AdBannerView findBanner(View view) {
        if (view instanceof AdBannerView) {
            return (AdBannerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdBannerView found = findBanner(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Screens use one of two ids for the banner frame; adView2 is tried first.
     */
    private static View container(View root) {
        View frame = root.findViewById(R.id.adView2);
        return frame != null ? frame : root.findViewById(R.id.adContainerView2);
    }

    @Test
    public void everyScreenShowsItsBannerWhenAdsAreOn() {
        for (Map.Entry<String, View> screen : openEveryScreen().entrySet()) {
            AdBannerView banner = findBanner(screen.getValue());
            assertNotNull(screen.getKey(), banner);
            // isShown is true only when the banner and every ancestor are visible and attached.
            assertTrue(screen.getKey(), banner.isShown());
        }
    }

    @Test
    public void premiumUsersGetNoBannerAndAHiddenContainer() {
        setPremium(true);
        for (Map.Entry<String, View> screen : openEveryScreen().entrySet()) {
            assertNull(screen.getKey(), findBanner(screen.getValue()));
            // Saved ACs makes its container visible again in onResume when the list has entries;
            // without a banner it stays empty and takes no room.
            View frame = container(screen.getValue());
            // Either passes: the frame hidden, or left visible but empty and zero high.
            assertTrue(screen.getKey(), frame.getVisibility() == View.GONE || frame.getHeight() == 0);
        }
    }

    @Test
    public void theThirdBrandTapShowsTheInterstitialThenOpensThatBrandAndLoadsTheNext() {
        // Loads through the app's own listener, which stores the ad in InterstitialHolder.
        InterstitialAd.load(host.app, AdConfig.adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener());
        host.run(100);
        InterstitialAd loaded = InterstitialHolder.interstitialAd;
        assertNotNull(loaded);
        // With the count at 2 the next tap takes the ad path.
        SplashActivity.StartupFlags.adClickCount = 2;
        ACListActivity acList = (ACListActivity) host.start(new Intent(host.app, ACListActivity.class));
        host.run(300);

        RecyclerView list = acList.findViewById(R.id.recAc);
        // Taps the second row; the brand is read only when the action runs after the ad closes, so
        // it must match items.get(1).
        list.getChildAt(1).performClick();
        host.run(300);

        assertTrue(host.front() instanceof PowerCheckActivity);
        assertEquals(acList.adapter.items.get(1), host.front().getIntent().getStringExtra("ac_name"));
        // A new ad was loaded once the shown one closed, and the tap count was reset.
        assertNotNull(InterstitialHolder.interstitialAd);
        assertNotSame(loaded, InterstitialHolder.interstitialAd);
        assertEquals(0, SplashActivity.StartupFlags.adClickCount);
    }

    @Test
    public void anAdThatFailsToShowStillRunsTheActionAndLoadsNothingForPremium() {
        // A plain InterstitialAd stands in the holder, with premium set so that no next ad should
        // load.
        InterstitialHolder.interstitialAd = new InterstitialAd();
        InterstitialHolder.isPremiumPurchased = true;
        List<String> ran = new ArrayList<>();
        new InterstitialCallback(() -> {
            ran.add("action");
            return Unit.INSTANCE;
        }, host.app).onAdFailedToShowFullScreenContent(new AdError("no fill"));
        // The action must run even though the ad failed to show, and the holder must be left
        // empty.
        host.run(300);

        assertEquals(1, ran.size());
        assertNull(InterstitialHolder.interstitialAd);
    }

    /** An app open ad that notes where it is shown, then acts as the stand-in does. */
    static final class NotedAd extends AppOpenAd {
        final List<Activity> shownIn = new ArrayList<>();

        @Override
        public void show(Activity activity) {
            shownIn.add(activity);
            super.show(activity);
        }
    }

    private AppOpenManager appOpenManager() {
        // AppOpenManager is found among the application's registered activity lifecycle callbacks,
        // read from the private list by reflection.
        List<?> callbacks = ReflectionHelpers.getField(host.app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("MainApplication created no AppOpenManager");
    }

    /** Opens Main, then leaves the app and comes back to it. Returns the ad held when leaving. */
    private NotedAd foregroundAgainOnMain() {
        // Lets the manifest's content providers do their start-up work before Main opens, as on a
        // real process start.
        host.installProviders();
        host.start(new Intent(host.app, MainActivity.class));
        host.run(300);
        AppOpenManager manager = appOpenManager();
        // Main's start should have loaded an ad; a NotedAd replaces it so showing can be observed.
        assertTrue(manager.appOpenAd != null);
        NotedAd ad = new NotedAd();
        manager.appOpenAd = ad;
        host.leave();
        // A full second passes, more than ProcessLifecycleOwner waits before it reports the app
        // stopped.
        host.run(1000);
        return ad;
    }

    @Test
    public void comingBackToTheAppShowsTheAppOpenAdOverTheScreen() {
        NotedAd ad = foregroundAgainOnMain();
        host.comeBack();
        host.run(100);

        assertEquals(1, ad.shownIn.size());
        assertTrue(ad.shownIn.get(0) instanceof MainActivity);
        // After showing, the manager holds a newly loaded ad and isAdShowing is false again.
        assertNotSame(ad, appOpenManager().appOpenAd);
        assertTrue(!AppOpenManager.isAdShowing);
    }

    @Test
    public void theFirstLaunchFlagOrPremiumKeepTheAppOpenAdAway() {
        NotedAd ad = foregroundAgainOnMain();
        // The flag alone keeps the ad unshown and still held by the manager.
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        host.comeBack();
        host.run(100);
        assertTrue(ad.shownIn.isEmpty());
        assertSame(ad, appOpenManager().appOpenAd);

        SplashActivity.StartupFlags.skipAppOpenAd = false;
        // The flag cleared but premium stored: the ad must still not show.
        setPremium(true);
        host.leave();
        host.run(1000);
        host.comeBack();
        host.run(100);
        assertTrue(ad.shownIn.isEmpty());
    }

    private static Bundle pushPayload() {
        Bundle bundle = new Bundle();
        // A fresh message id each time, so a second delivery is not dropped as a duplicate.
        bundle.putString("google.message_id", "m-" + System.nanoTime());
        // gcm.n.e set to "1" marks the payload as carrying a notification, with the title and body
        // that follow.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Filter reminder");
        bundle.putString("gcm.notification.body", "Clean the AC filter this week");
        return bundle;
    }

    private MyFirebaseMessagingService deliver(Bundle bundle) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage(bundle);
        // Delivered as the RECEIVE intent the platform sends, through the service's handleIntent.
        service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"));
        return service;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aPushWithANotificationIsPostedOnTheAcRemoteChannelAndOpensMain() {
        // POST_NOTIFICATIONS is a runtime permission; without it nothing may be posted.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(pushPayload());

        List<Notification> posted = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("AC Remote", notification.getChannelId());
        assertEquals("Filter reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Clean the AC filter this week", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent, unwrapped to the intent it would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionOrANotificationNothingIsPosted() {
        // First a notification without the permission, then a data-only message with it; neither
        // posts anything.
        deliver(pushPayload());
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());

        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("google.message_id", "m-data");
        dataOnly.putString("offer", "summer");
        deliver(dataOnly);
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenIsLogged() {
        List<String> logged = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(tag + ": " + message);
            }
        });
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The NEW_TOKEN intent carries the token in its "token" extra, which reaches the service's
        // onNewToken.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123"));

        assertEquals(1, logged.size());
        // Exactly one log line, tagged "token", ending with the token value.
        assertTrue(logged.get(0), logged.get(0).startsWith("token: ") && logged.get(0).endsWith("tok-123"));
    }
}
