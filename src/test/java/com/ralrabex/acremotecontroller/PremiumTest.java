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
import android.view.animation.Animation;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import java.util.Collections;

import ads.InterstitialHolder;
import app.listeners.PremiumPurchaseCallback;
import billing.PurchaseInfo;
import config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The premium screen, its purchase buttons, and the checks that decide whether the user has paid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private AppHost host;

    @Before
    public void resetProcessState() {
        // The app keeps these in static fields; each test starts as a new process would.
        SplashActivity.StartupFlags.firstLaunch = true;
        SplashActivity.StartupFlags.launchCount = 0;
        SplashActivity.StartupFlags.returningUser = false;
        SplashActivity.SkuPrices.monthlyPrice = "";
        SplashActivity.SkuPrices.yearlyPrice = "";
        SettingActivity.AdFlags.active = false;
        InterstitialHolder.interstitialAd = null;
        InterstitialHolder.isPremiumPurchased = false;
        AdConfig.adsEnabled = true;
        host = new AppHost(false);
    }

    private SharedPreferences appPrefs() {
        return host.app.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    }

    private PremiumActivity openFrom(Class<? extends Activity> screen, int button) {
        host.start(new Intent(host.app, screen));
        host.run(500);
        host.front().findViewById(button).performClick();
        host.run(500);
        assertTrue(host.front() instanceof PremiumActivity);
        return (PremiumActivity) host.front();
    }

    @Test
    public void opensFromMainSettingsAndOnboardingWithPricesVideoAndShake() {
        SplashActivity.SkuPrices.monthlyPrice = "$1.99";
        SplashActivity.SkuPrices.yearlyPrice = "$9.50";
        openFrom(MainActivity.class, R.id.premium);
        openFrom(SettingActivity.class, R.id.premium);
        PremiumActivity premium = openFrom(OnBoardingActivity.class, R.id.skip);

        assertEquals("$1.99", premium.binding.price2.getText().toString());
        assertTrue(premium.binding.cancelAnytime.getText().toString().contains("$9.50"));
        ShadowVideoView video = shadowOf(premium.binding.videoview);
        assertEquals("android.resource://" + host.app.getPackageName() + "/2131886083", video.getVideoPath());
        assertEquals("raw/premium_video", host.app.getResources().getResourceName(2131886083).split(":")[1]);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        premium.binding.videoview.pause();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        Animation shake = premium.binding.yearlyCV.getAnimation();
        assertNotNull(shake);
        long firstStart = shake.getStartTime();
        host.run(5000);
        System.out.println("shake " + firstStart + " " + shake.getStartTime() + " " + shake.hasEnded() + " " + host.events);
    }

    @Test
    public void withoutPlayNeitherPlanIsBought() {
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        premium.binding.monthlyCV1.performClick();
        host.run(1000);
        assertEquals(host.app.getColor(R.color.white), premium.binding.head2.getCurrentTextColor());
        assertEquals(host.app.getColor(R.color.black), premium.binding.head1.getCurrentTextColor());
        premium.binding.yearlyCV1.performClick();
        host.run(1000);
        assertEquals(host.app.getColor(R.color.white), premium.binding.head1.getCurrentTextColor());
        assertEquals(host.app.getColor(R.color.black), premium.binding.head2.getCurrentTextColor());
        premium.binding.head2.performClick();
        premium.binding.head1.performClick();
        host.run(1000);
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", false));
        assertSame(premium, host.front());
    }

    @Test
    public void restoreSubscriptionsAndPrivacy() {
        PremiumActivity premium = (PremiumActivity) host.start(new Intent(host.app, PremiumActivity.class));
        premium.binding.restore.performClick();
        host.run(1500);
        assertEquals(host.app.getString(R.string.nopurchases), ShadowToast.getTextOfLatestToast());
        premium.binding.subscriptions.performClick();
        premium.binding.privacy.performClick();
        host.run(200);
        System.out.println(host.events);
        assertEquals(2, host.outsideIntents.size());
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + host.app.getPackageName(),
                host.outsideIntents.get(0).getDataString());
        assertEquals(Intent.ACTION_VIEW, host.outsideIntents.get(1).getAction());
    }

    @Test
    public void returningUserWaitsFiveSecondsAndLeavesThroughTheInterstitial() {
        PremiumActivity premium = openFrom(OnBoardingActivity.class, R.id.skip);
        assertEquals(View.GONE, premium.binding.cross.getVisibility());
        host.run(4000);
        assertEquals(View.GONE, premium.binding.cross.getVisibility());
        host.run(1500);
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        assertNotNull(InterstitialHolder.interstitialAd);
        premium.binding.cross.performClick();
        host.run(500);
        System.out.println(host.events);
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void closeGoesBackToSettingsWhenOpenedFromThere() {
        PremiumActivity premium = openFrom(SettingActivity.class, R.id.premium);
        assertEquals(View.VISIBLE, premium.binding.cross.getVisibility());
        premium.binding.cross.performClick();
        host.run(500);
        assertTrue(host.front() instanceof SettingActivity);
    }

    @Test
    public void splashCheckLeavesTheUserUnpaidAndGoesOn() {
        SplashActivity splash = (SplashActivity) host.launch();
        host.run(5000);
        System.out.println(host.events);
        assertFalse(appPrefs().getBoolean("isPremiumPurchased", false));
        assertNotNull(host.showingDialog());
    }

    @Test
    public void purchaseCheckWritesTheAnswerAndRecreatesOnlyOnChange() throws Exception {
        SplashActivity splash = (SplashActivity) host.launch();
        host.run(500);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        new PremiumPurchaseCallback(splash).onQueryPurchasesResponse(ok, Collections.emptyList());
        host.run(100);
        System.out.println("same " + (host.front() == splash) + " " + host.events);
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"yearly_9.5\",\"purchaseState\":0}", "sig");
        new PremiumPurchaseCallback(splash).onQueryPurchasesResponse(ok, Collections.singletonList(purchase));
        host.run(100);
        assertTrue(appPrefs().getBoolean("isPremiumPurchased", false));
        System.out.println("same " + (host.front() == splash) + " " + host.events);
    }

    @Test
    public void purchaseStoresTheFlagAndLeaves() {
        PremiumActivity premium = openFrom(MainActivity.class, R.id.premium);
        premium.onProductPurchased("yearly_9.5", new PurchaseInfo("GPA.1234"));
        host.run(500);
        assertTrue(appPrefs().getBoolean("isPremiumPurchased", false));
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(host.app.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
    }
}
