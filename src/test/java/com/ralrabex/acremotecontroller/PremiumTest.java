/*
 * Drives PremiumActivity under Robolectric through AppHost. It opens the screen from Main,
 * Settings or onboarding and feeds Play-style answers straight into the billing callbacks. It then
 * checks the prices shown, plan highlighting, restore and the outside links, the close countdown
 * and interstitial, and the stored premium flag. Prices, startup flags, the interstitial holder
 * and the ad switch are static, so resetProcessState sets them before every test, and each test
 * then builds its own AppHost. The premium state is the isPremiumPurchased boolean in the
 * MyAppPreferences file; tests seed it before a screen opens and read it back afterwards.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SkuDetailsListener;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.InterstitialHolder;
import app.listeners.PremiumPurchaseCallback;
import app.listeners.PurchaseAndBackendHandler;
import billing.PurchaseInfo;
import billing.SkuDetailsQuery;
import config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The premium screen, its purchase buttons, and the checks that decide whether the user has paid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Built anew for each test; the tests reach the app context, the screen in front, recorded
     * events and outside intents, and the passing of time through it.
     */
    private AppHost host;

    @Before
    public void resetProcessState() {
        // The app keeps these in static fields; each test starts as a new process would.
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        SplashActivity.StartupFlags.adClickCount = 0;
        SplashActivity.StartupFlags.returningUser = false;
        // Empty prices are the starting point that pricesStayEmptyWhileNoDetailsArrive relies on;
        // a price left over from another test would otherwise show up there.
        SplashActivity.SkuPrices.monthlyPrice = "";
        SplashActivity.SkuPrices.yearlyPrice = "";
        SettingActivity.PremiumOrigin.fromSettings = false;
        // Cleared so the interstitial assertions in the close tests only see an ad loaded during
        // that test's own flow.
        InterstitialHolder.interstitialAd = null;
        InterstitialHolder.isPremiumPurchased = false;
        AdConfig.adsEnabled = true;
        host = new AppHost(false);
    }

    /**
     * The same file and key the app uses for the premium flag, so a value committed here is what
     * the screens read when they open.
     */
    private SharedPreferences appPrefs() {
        return host.app.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Launches the given screen and waits half a second. It then taps the button that leads to
     * premium and waits half a second more. Finally it asserts PremiumActivity is in front and
     * returns that instance, so the caller can reach its binding.
     */
    private PremiumActivity openFrom(Class<? extends Activity> screen, int button) {
        host.start(new Intent(host.app, screen));
        host.run(500);
        host.front().findViewById(button).performClick();
        host.run(500);
        assertTrue(host.front() instanceof PremiumActivity);
        return (PremiumActivity) host.front();
    }

    /** Play's answer to Splash's details query for the two plans, as loadSkuDetails sends it on. */
    private static void playAnswersDetails(String... productIdAndPrice) throws Exception {
        List<com.android.billingclient.api.SkuDetails> details = new ArrayList<>();
        // Arguments come in pairs of product id then price, hence the step of two; an odd count
        // throws ArrayIndexOutOfBoundsException when reading the missing price.
        for (int i = 0; i < productIdAndPrice.length; i += 2) {
            // Each pair becomes a subs SkuDetails parsed from JSON; for example ("monthly_1.99",
            // "$1.99") gives productId monthly_1.99 priced $1.99.
            details.add(new com.android.billingclient.api.SkuDetails("{\"productId\":\"" + productIdAndPrice[i]
                    + "\",\"type\":\"subs\",\"price\":\"" + productIdAndPrice[i + 1] + "\"}"));
        }
        // The query is built for both plan ids and handed response code 0 with these details; the
        // prices it yields are what PremiumActivity shows when it is opened later in the test.
        new SkuDetailsQuery(null, new ArrayList<>(), new SkuDetailsListener(), Arrays.asList("monthly_1.99", "yearly_9.5"))
                .onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), details);
    }

    @Test
    public void opensFromMainSettingsAndOnboardingWithPricesVideoAndShake() throws Exception {
        playAnswersDetails("yearly_9.5", "$9.50", "monthly_1.99", "$1.99");
        // All three entry points are exercised in turn, but only the instance opened by
        // onboarding's skip is inspected below.
        openFrom(MainActivity.class, R.id.premium);
        openFrom(SettingActivity.class, R.id.premium);
        PremiumActivity premium = openFrom(OnBoardingActivity.class, R.id.skip);

        // price2 carries the monthly price, while the renewal line embeds the yearly one.
        assertEquals("$1.99", premium.binding.price2.getText().toString());
        assertEquals("Auto-renews at $9.50 per year. Cancel anytime.", premium.binding.cancelAnytime.getText().toString());
        ShadowVideoView video = shadowOf(premium.binding.videoview);
        // The video is addressed as an android.resource URI made of the package name and the raw
        // resource id.
        assertEquals("android.resource://" + host.app.getPackageName() + "/" + R.raw.premium_video, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Pausing and then firing the completion listener shows that completion starts playback
        // again, so the video loops.
        premium.binding.videoview.pause();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The yearly card shakes repeatedly; counting its animations before and after six seconds
        // shows at least two more were started.
        int shakes = shadowOf(premium.binding.yearlyCV).getAnimations().size();
        host.run(6000);
        assertTrue(shadowOf(premium.binding.yearlyCV).getAnimations().size() >= shakes + 2);
    }

    @Test
    public void pricesStayEmptyWhileNoDetailsArrive() throws Exception {
        // Only the monthly plan is answered, and both prices still stay empty; the renewal text
        // therefore shows the empty slot as two spaces.
        playAnswersDetails("monthly_1.99", "$1.99");
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        assertEquals("", premium.binding.price2.getText().toString());
        assertEquals("Auto-renews at  per year. Cancel anytime.", premium.binding.cancelAnytime.getText().toString());
    }

    @Test
    public void eachPlanHighlightsWhenTappedAndNothingIsBoughtWithoutPlay() {
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        int white = host.app.getColor(R.color.white);
        int black = host.app.getColor(R.color.black);
        // Tapping the monthly card turns its price white and the yearly price black; tapping the
        // yearly header then swaps the two colours.
        premium.binding.monthlyCV1.performClick();
        host.run(1000);
        assertEquals(white, premium.binding.price2.getCurrentTextColor());
        assertEquals(black, premium.binding.price1.getCurrentTextColor());
        premium.binding.head1.performClick();
        host.run(1000);
        assertEquals(white, premium.binding.price1.getCurrentTextColor());
        assertEquals(black, premium.binding.price2.getCurrentTextColor());
        premium.binding.head2.performClick();
        premium.binding.yearlyCV1.performClick();
        host.run(1000);
        assertEquals(white, premium.binding.head1.getCurrentTextColor());
        // Each tap asked BillingManager for the purchase, which found Play not connected.
        int refused = 0;
        // Counts exact matches under the iabv3 tag; the four taps (monthlyCV1, head1, head2,
        // yearlyCV1) give four.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("iabv3")) {
            refused += "Billing error 101".equals(item.msg) ? 1 : 0;
        }
        assertEquals(4, refused);
        // Nothing was bought, so the flag is still unset and the premium screen stays in front.
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", false));
        assertSame(premium, host.front());
    }

    @Test
    public void restoreFindsNothingAndTheLinksOpenTheirPages() {
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        premium.binding.restore.performClick();
        // The restore answer arrives later than half a second: no toast at 500 ms, then No
        // purchases found by 1500 ms.
        host.run(500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        host.run(1000);
        assertEquals("No purchases found", ShadowToast.getTextOfLatestToast());
        premium.binding.subscriptions.performClick();
        host.run(100);
        // The first outside intent is the subscriptions page for this app's package.
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.ralrabex.acremotecontroller",
                host.outsideIntents.get(0).getDataString());
        premium.binding.privacy.performClick();
        host.run(100);
        assertEquals(Intent.ACTION_VIEW, host.outsideIntents.get(1).getAction());
        // The privacy link is the second outside intent, sent as a plain ACTION_VIEW.
        assertEquals("https://developer.example", host.outsideIntents.get(1).getDataString());
        assertSame(premium, host.front());
    }

    @Test
    public void alreadyPurchasedIsToldByRestoreAndByAnOwnedPurchase() {
        // commit writes synchronously, so the flag is stored before the activity reads it on
        // start.
        appPrefs().edit().putBoolean("isPremiumPurchased", true).commit();
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        premium.binding.restore.performClick();
        host.run(1500);
        assertEquals("You have already purchased premium", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion proves that onProductPurchased showed the
        // message itself, not restore.
        ShadowToast.reset();
        premium.onProductPurchased("yearly_9.5", new PurchaseInfo(""));
        host.run(500);
        assertEquals("You have already purchased premium", ShadowToast.getTextOfLatestToast());
        assertSame(premium, host.front());
    }

    @Test
    public void returningUserWaitsFiveSecondsAndLeavesThroughTheInterstitial() {
        PremiumActivity premium = openFrom(OnBoardingActivity.class, R.id.skip);
        // Opened by onboarding's skip, the cross is hidden behind a countdown that drops by one
        // each second: 4 secs at once, 1 secs three seconds later.
        assertEquals(View.GONE, premium.binding.cross.getVisibility());
        assertEquals("4 secs", premium.binding.closeIn.getText().toString());
        host.run(3000);
        assertEquals(View.GONE, premium.binding.cross.getVisibility());
        assertEquals("1 secs", premium.binding.closeIn.getText().toString());
        // After 1.5 seconds more the countdown ends: the cross shows, the countdown text is gone,
        // and an interstitial has been loaded for leaving.
        host.run(1500);
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        assertEquals(View.GONE, premium.binding.closeIn.getVisibility());
        assertNotNull(InterstitialHolder.interstitialAd);
        // Closing leads to Main; the holder is non-null again afterwards because a fresh ad is
        // loaded once the shown one is used.
        premium.binding.cross.performClick();
        host.run(500);
        assertTrue(host.front() instanceof MainActivity);
        // The shown interstitial was used up and the next one loaded.
        assertNotNull(InterstitialHolder.interstitialAd);
    }

    @Test
    public void otherwiseCloseIsThereAtOnceAndGoesBackToWhereItWasOpened() {
        PremiumActivity premium = openFrom(SettingActivity.class, R.id.premium);
        // Opened from Settings, the cross is visible at once and closing goes back to Settings.
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        premium.binding.cross.performClick();
        host.run(500);
        assertTrue(host.front() instanceof SettingActivity);

        premium = openFrom(MainActivity.class, R.id.premium);
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        // Back press behaves like the cross and returns to Main.
        premium.onBackPressed();
        host.run(500);
        assertTrue(host.front() instanceof MainActivity);

        // A returning user who has paid: no countdown, no ad.
        appPrefs().edit().putBoolean("isPremiumPurchased", true).commit();
        SplashActivity.StartupFlags.returningUser = true;
        premium = openFrom(MainActivity.class, R.id.premium);
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        assertEquals(null, InterstitialHolder.interstitialAd);
        premium.binding.cross.performClick();
        host.run(500);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(null, InterstitialHolder.interstitialAd);
    }

    @Test
    public void splashCheckOnResumeLeavesTheUserUnpaidAndSplashGoesOn() {
        SplashActivity splash = (SplashActivity) host.launch();
        // Five seconds on Splash never write the flag key; the recorded events are only Splash
        // itself and the language dialog.
        host.run(5000);
        assertFalse(appPrefs().contains("isPremiumPurchased"));
        assertSame(splash, host.front());
        assertEquals("[activity SplashActivity, dialog Dialog: Choose language]", host.events.toString());
    }

    @Test
    public void purchaseChecksWriteTheAnswerAndSplashIsRecreatedOnlyOnChange() throws Exception {
        SplashActivity splash = (SplashActivity) host.launch();
        host.run(500);
        // Response code 0 is the billing library's OK.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // A yearly-plan purchase whose JSON has purchaseState 0.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"yearly_9.5\",\"purchaseState\":0}", "sig");

        // An OK answer with no purchases writes false (the default true is not returned) and
        // leaves the same Splash in front.
        new PremiumPurchaseCallback(splash).onQueryPurchasesResponse(ok, Collections.emptyList());
        host.run(100);
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", true));
        assertSame(splash, host.front());

        // Code 3 is the billing library's BILLING_UNAVAILABLE; even with a purchase listed, the
        // stored false stays.
        BillingResult unavailable = BillingResult.newBuilder().setResponseCode(3).build();
        new PremiumPurchaseCallback(splash).onQueryPurchasesResponse(unavailable, Collections.singletonList(purchase));
        host.run(100);
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", true));
        assertSame(splash, host.front());

        // OK with a purchase flips the flag to true and Splash is recreated; the new instance
        // reads premiumPurchased as true.
        new PremiumPurchaseCallback(splash).onQueryPurchasesResponse(ok, Collections.singletonList(purchase));
        host.run(100);
        assertTrue(appPrefs().getBoolean("isPremiumPurchased", false));
        SplashActivity recreated = (SplashActivity) host.front();
        assertNotSame(splash, recreated);
        assertTrue(recreated.premiumPurchased);

        // The same answer again changes nothing stored, so no recreation happens.
        new PremiumPurchaseCallback(recreated).onQueryPurchasesResponse(ok, Collections.singletonList(purchase));
        host.run(100);
        assertSame(recreated, host.front());

        // Restore's answer on the premium screen: none owned any more, so the flag goes back.
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        // A premium screen started now takes isPremiumPurchased from the stored true.
        assertTrue(premium.isPremiumPurchased);
        // The restore handler answered with an empty list writes false; the screen in front then
        // reports isPremiumPurchased false.
        new PurchaseAndBackendHandler(premium).onQueryPurchasesResponse(ok, Collections.emptyList());
        host.run(100);
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", true));
        assertFalse(((PremiumActivity) host.front()).isPremiumPurchased);
    }

    @Test
    public void purchaseStoresTheFlagAndLeaves() {
        PremiumActivity premium = openFrom(MainActivity.class, R.id.premium);
        // A purchase stores the flag, finishes and destroys the premium screen, returns to Main
        // and shows the thank-you toast.
        premium.onProductPurchased("yearly_9.5", new PurchaseInfo("GPA.1234"));
        host.run(500);
        assertTrue(appPrefs().getBoolean("isPremiumPurchased", false));
        assertTrue(host.front() instanceof MainActivity);
        assertTrue(premium.isDestroyed());
        assertEquals("Premium activated. Thank you!", ShadowToast.getTextOfLatestToast());
    }
}
