/*
 * Checks the home and settings screens under Robolectric through AppHost. Each test starts a
 * screen and taps its bindings through click(), which asserts a listener handled the tap and then
 * advances 600 ms. It then inspects the front activity, the dialog shown, outside intents, toasts
 * and PlayCore log lines. setUp resets the static flags the app keeps, so each test starts as a
 * non-premium first-time user with ads on. SeenAd counts show calls to check the
 * every-third-navigation interstitial rule, and HapticShadow counts haptic requests to check the
 * vibration setting.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemVibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.RemoteActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemVibrator;
import org.robolectric.shadows.ShadowToast;

import ads.InterstitialHolder;
import app.model.AcItem;
import config.AdConfig;

/** The home screen's and the settings screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {
    /**
     * The store listing expected in the rate, exit-dialog and share intents.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ralrabex.acremotecontroller";

    private AppHost host;

    /** A stand-in interstitial that notes that it was shown. */
    static final class SeenAd extends InterstitialAd {
        /**
         * Incremented before the real show runs.
         */
        int shown;

        @Override
        public void show(Activity activity) {
            shown++;
            super.show(activity);
        }
    }

    @Before
    public void setUp() {
        // The app keeps these in statics, which live on from one test to the next.
        SplashActivity.StartupFlags.adClickCount = 0;
        SplashActivity.StartupFlags.returningUser = false;
        SettingActivity.PremiumOrigin.fromSettings = false;
        InterstitialHolder.interstitialAd = null;
        InterstitialHolder.isPremiumPurchased = false;
        // Both ad switches are statics the app can change, so they are set back on for each test.
        AdConfig.adsEnabled = true;
        AdConfig.nativeAdEnabled = true;
        // HapticShadow's counter is static as well, so it needs the same reset.
        HapticShadow.taps = 0;
        host = new AppHost(false);
    }

    private MainActivity startMain() {
        MainActivity main = (MainActivity) host.start(new Intent(host.app, MainActivity.class));
        // Gives the screen's start-up work time to run before the test acts.
        host.run(500);
        return main;
    }

    private SettingActivity startSettings() {
        SettingActivity settings = (SettingActivity) host.start(new Intent(host.app, SettingActivity.class));
        host.run(500);
        return settings;
    }

    private void click(View view) {
        // performClick returns false when no click listener is set, so this fails on a view that
        // was never wired.
        assertTrue(view.performClick());
        host.run(600);
    }

    private Intent lastOutside() {
        // The most recent intent the host saw leave the app.
        return host.outsideIntents.get(host.outsideIntents.size() - 1);
    }

    // Job 1
    @Test
    public void mainCardsOpenTheirScreensEveryThirdThroughTheInterstitial() {
        MainActivity main = startMain();
        SeenAd ad = new SeenAd();
        // With the count reset to 0, the first two navigations pass the held ad by and the third
        // shows it.
        InterstitialHolder.interstitialAd = ad;
        click(main.binding.searchCV);
        assertTrue(host.front() instanceof ACListActivity);
        click(main.binding.savedCV);
        assertTrue(host.front() instanceof SavedAcActivity);
        assertEquals(0, ad.shown);
        // On the third card show() runs once, and Premium opens after it.
        click(main.binding.premium);
        assertEquals(1, ad.shown);
        assertTrue(host.front() instanceof PremiumActivity);
        // The used ad is dropped and the next one loaded.
        assertNotNull(InterstitialHolder.interstitialAd);
        // A different object: the shown ad was dropped and a newly loaded one took its place.
        assertFalse(InterstitialHolder.interstitialAd == ad);
        click(((PremiumActivity) host.front()).binding.cross);
        // Closing Premium returns to Main without leaving a second Main instance alive.
        assertEquals(1, host.alive(MainActivity.class));
        main = (MainActivity) host.front();
        click(main.binding.setting);
        assertTrue(host.front() instanceof SettingActivity);
        // Opening Settings from Main finishes Main.
        assertTrue(main.isFinishing());
    }

    // Job 2
    @Test
    public void adsPersonalIconOnlyWhereGdprApplies() {
        assertEquals(View.GONE, startMain().binding.adsPersonal.getVisibility());
        // Writing IABTCF_gdprApplies = 1 into the default shared preferences marks GDPR as
        // applying, and a freshly started Main then shows the icon.
        host.app.getSharedPreferences(host.app.getPackageName() + "_preferences", 0).edit()
                .putInt("IABTCF_gdprApplies", 1).commit();
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.binding.adsPersonal.getVisibility());
        click(main.binding.adsPersonal);
        // Tapping the icon leaves Main in front; it starts no other activity.
        assertSame(main, host.front());
    }

    // Job 3
    @Test
    public void backOpensTheExitDialog() {
        MainActivity main = startMain();
        // Back on Main shows an AlertDialog instead of leaving.
        main.onBackPressed();
        host.run(100);
        Dialog dialog = host.showingDialog();
        assertTrue(dialog instanceof AlertDialog);
        // The cross only dismisses the dialog.
        click(dialog.findViewById(R.id.cross));
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        host.run(100);
        // Rate sends a VIEW intent for the store listing.
        click(host.showingDialog().findViewById(R.id.rate));
        assertEquals(Intent.ACTION_VIEW, lastOutside().getAction());
        assertEquals(STORE, lastOutside().getDataString());

        // Cancel finishes Main, so it is the dialog's exit choice.
        click(host.showingDialog().findViewById(R.id.cancel));
        assertTrue(main.isFinishing());
    }

    // Job 4
    @Test
    public void notificationPermissionIsAskedAndADenialToasts() {
        MainActivity main = startMain();
        // On start Main asks for POST_NOTIFICATIONS when it is not already granted.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, and the denial yields a toast naming the app.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertEquals("You won't be able to receive Notifications for " + main.getString(R.string.app_name),
                ShadowToast.getTextOfLatestToast());
    }

    // Job 5
    @Test
    public void updateCheckAndReviewEndQuietlyWithoutPlayStore() {
        MainActivity main = startMain();
        // No review is requested while Main starts; the request comes after leaving a remote.
        assertEquals(0, playCore("requestInAppReview"));
        AcItem ac = new AcItem();
        ac.brand = "LG";
        ac.fragment = "LG 1";
        Activity remote = host.start(new Intent(host.app, RemoteActivity.class).putExtra("AC", ac));
        host.run(500);
        // Backing out of a remote returns to Main and leads to the review request. The 2000 ms
        // lets both library calls fail.
        remote.onBackPressed();
        host.run(2000);
        assertSame(main, host.front());
        // Both libraries were asked, found no Play Store and ended: no update flow, no review.
        assertEquals(3, playCore("AppUpdateService : onError(-9)"));
        assertEquals(1, playCore("requestInAppReview"));
        assertEquals(1, playCore("Play Store app is either not installed"));
        // The only intents sent out are permission requests, so neither an update flow nor a
        // review screen was launched.
        for (Intent intent : host.outsideIntents) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", intent.getAction());
        }
        assertNull(host.showingDialog());
    }

    private static int playCore(String text) {
        // Each PlayCore-tagged message containing the text counts once.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    // Job 6
    @Test
    @Config(shadows = HapticShadow.class)
    public void settingsBackAndVibration() {
        SettingActivity settings = startSettings();
        // Vibration starts off, so the first rate tap gives no haptic feedback.
        assertFalse(settings.binding.vibrateSwitch.isChecked());
        click(settings.binding.cvRate);
        assertEquals(0, HapticShadow.taps);
        // The card toggles the switch on and stores true under vibration in VibrationPreferences.
        click(settings.binding.cvVibration);
        assertTrue(settings.binding.vibrateSwitch.isChecked());
        assertTrue(host.app.getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", false));
        click(settings.binding.cvRate);
        assertEquals(1, HapticShadow.taps);

        click(settings.binding.back);
        MainActivity main = (MainActivity) host.front();
        assertTrue(settings.isFinishing());
        click(main.binding.searchCV);
        // Back and Main's search card each add one request: 1 + 1 + 1 = 3.
        assertEquals(3, HapticShadow.taps);

        // The choice is kept: a new Settings shows it, and turning it off stops the taps' vibration.
        settings = startSettings();
        assertTrue(settings.binding.vibrateSwitch.isChecked());
        // Clicking the switch itself turns vibration off and stores false. The next rate tap
        // leaves the count at 3.
        settings.binding.vibrateSwitch.performClick();
        host.run(600);
        assertFalse(host.app.getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", true));
        click(settings.binding.cvRate);
        assertEquals(3, HapticShadow.taps);
    }

    /** Counts the haptic feedback that the app's taps ask the system vibrator for. */
    @Implements(value = SystemVibrator.class, isInAndroidSdk = false)
    public static class HapticShadow extends ShadowSystemVibrator {
        /**
         * Static, because Robolectric creates the shadow instances; setUp clears it.
         */
        static int taps;

        @Implementation
        protected void performHapticFeedback(int constant, boolean always, String reason, boolean fromIme) {
            // Counts every request whatever its constant or flags, and does not call the
            // superclass.
            taps++;
        }
    }

    // Job 7
    @Test
    public void settingsShareRateFeedbackAndPrivacy() {
        SettingActivity settings = startSettings();
        click(settings.binding.cvShare);
        // Share goes out as a chooser wrapping the share intent. Its subject is the app name, and
        // its text is the app name, a newline and the store link.
        Intent chooser = lastOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        String name = host.app.getString(R.string.app_name);
        assertEquals(name, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(name + "\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        click(settings.binding.cvRate);
        assertEquals(STORE, lastOutside().getDataString());

        click(settings.binding.cvFeedback);
        // Feedback is a SEND intent aimed at one mail app package, with exactly one recipient.
        Intent mail = lastOutside();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);

        click(settings.binding.cvPrivacy);
        // For a non-premium user, Privacy shows a terms dialog with a native ad loaded into its
        // template.
        Dialog terms = host.showingDialog();
        assertNotNull(terms);
        TemplateView template = terms.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, terms.findViewById(R.id.nativeAdView).getVisibility());
        assertNotNull(template.getNativeAd());
        int before = host.outsideIntents.size();
        // The terms link adds exactly one outside VIEW intent, and accept closes the dialog.
        click(terms.findViewById(R.id.terms_and_privacy));
        assertEquals(before + 1, host.outsideIntents.size());
        assertEquals(Intent.ACTION_VIEW, lastOutside().getAction());
        click(terms.findViewById(R.id.accept));
        assertFalse(terms.isShowing());
    }

    // Job 8
    @Test
    public void settingsCardsOpenTheirScreensAndPremiumBackReturns() {
        SettingActivity settings = startSettings();
        SeenAd ad = new SeenAd();
        InterstitialHolder.interstitialAd = ad;
        // Settings follows the same every-third rule. Find AC and Saved AC pass the ad by, and the
        // third, Language, shows it and opens a dialog with a radio group.
        click(settings.binding.cvFindAC);
        assertTrue(host.front() instanceof ACListActivity);
        click(settings.binding.cvSavedAc);
        assertTrue(host.front() instanceof SavedAcActivity);
        assertEquals(0, ad.shown);
        click(settings.binding.cvLanguage);
        assertEquals(1, ad.shown);
        assertNotNull(host.showingDialog().findViewById(R.id.radioGroup));
        host.showingDialog().dismiss();

        // Premium opened from Settings finishes Settings, and closing Premium brings a Settings
        // back.
        click(settings.binding.premium);
        PremiumActivity premium = (PremiumActivity) host.front();
        assertTrue(settings.isFinishing());
        click(premium.binding.cross);
        assertTrue(host.front() instanceof SettingActivity);
    }

    @Test
    public void interstitialRuleSkipsPremiumUsersAndGoesOnWithoutALoadedAd() {
        // Third navigation with no interstitial ready: the screen opens at once, the count restarts.
        SplashActivity.StartupFlags.adClickCount = 2;
        MainActivity main = startMain();
        click(main.binding.searchCV);
        assertTrue(host.front() instanceof ACListActivity);
        // With no ad loaded, the third navigation still opens the list and the count restarts at
        // 0.
        assertEquals(0, SplashActivity.StartupFlags.adClickCount);

        // A premium user never sees the ad, on Main or on Settings.
        host.app.getSharedPreferences("MyAppPreferences", 0).edit().putBoolean("isPremiumPurchased", true).commit();
        // The premium flag sits in MyAppPreferences before these screens start, with an ad held
        // and the count at 2.
        SeenAd ad = new SeenAd();
        InterstitialHolder.interstitialAd = ad;
        SplashActivity.StartupFlags.adClickCount = 2;
        main = startMain();
        click(main.binding.savedCV);
        assertTrue(host.front() instanceof SavedAcActivity);
        SettingActivity settings = startSettings();
        click(settings.binding.cvFindAC);
        assertTrue(host.front() instanceof ACListActivity);
        assertEquals(0, ad.shown);
        // From 2, the two navigations raise the count to 4 with no reset, since no ad was shown.
        assertEquals(4, SplashActivity.StartupFlags.adClickCount);
    }

    @Test
    public void feedbackWithoutGmailToastsAndPremiumTermsShowNoAd() {
        host.app.getSharedPreferences("MyAppPreferences", 0).edit().putBoolean("isPremiumPurchased", true).commit();
        SettingActivity settings = startSettings();
        // checkActivities makes starting an activity that nothing resolves throw. The feedback
        // intent's package has no activity here, so the app falls back to a toast.
        shadowOf(host.app).checkActivities(true);
        click(settings.binding.cvFeedback);
        assertEquals("Gmail not Installed", ShadowToast.getTextOfLatestToast());

        click(settings.binding.cvPrivacy);
        Dialog terms = host.showingDialog();
        // A premium user gets the terms dialog with the ad view hidden and no native ad loaded.
        assertEquals(View.GONE, terms.findViewById(R.id.nativeAdView).getVisibility());
        assertNull(((TemplateView) terms.findViewById(R.id.my_template)).getNativeAd());
    }

    @Test
    public void premiumOpenedFromMainGoesBackToMainEvenAfterSettingsOpenedIt() {
        // Premium is first reached from Settings. The later visit from Main must still close back
        // to Main and leave a single Main alive.
        SettingActivity settings = startSettings();
        click(settings.binding.premium);
        click(((PremiumActivity) host.front()).binding.cross);
        MainActivity main = startMain();
        click(main.binding.premium);
        click(((PremiumActivity) host.front()).binding.cross);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(1, host.alive(MainActivity.class));
    }

    @Test
    public void grantedNotificationPermissionIsNotAsked() {
        // With the permission granted beforehand, Main makes no request.
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(startMain()).getLastRequestedPermission());
    }
}
