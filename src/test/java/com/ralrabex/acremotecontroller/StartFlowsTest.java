/*
 * Launches the app from the launcher through AppHost and walks the start-up paths: the delayed
 * language dialog, the terms dialog with its native ad, the onboarding pages and the way out to
 * premium or Main. It also checks how the chosen language sets each screen's locale and layout
 * direction. Progress is kept in shared preferences: firstTime in PREFERENCE, secondTime in
 * PREFERENCEsecondTime, Language and LanguageCode in preferences, and the premium flag in
 * MyAppPreferences. laterLaunch seeds these to jump straight to later launches. The ConsentRequest
 * shadow lets a test make the consent step fail; static flags are set before each test and the JVM
 * default Locale is put back after it.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.NoIRActivity;
import com.ralrabex.acremotecontroller.activities.OnBoardingActivity;
import com.ralrabex.acremotecontroller.activities.PowerCheckActivity;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.activities.RemoteActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.language.ConfirmClickListener;
import app.language.LanguageDialog;
import config.AdConfig;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.FormError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;

/** The start-up paths, each from the launcher: language, terms, onboarding, later launches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartFlowsTest.ConsentRequest.class, instrumentedPackages = "consent")
public class StartFlowsTest {
    /**
     * Labels as the dialog stores them, en dash included; screens compare them character for
     * character, so the exact text matters.
     */
    private static final String GERMAN = "German \u2013 Deutsch";
    private static final String ARABIC = "Arabic \u2013 \u0639\u0631\u0628\u064a";

    /**
     * JUnit 4 makes a new test-class instance per test, so every test gets its own AppHost.
     */
    private final AppHost host = new AppHost(false);
    /**
     * Captured when the instance is made, before any test code runs, so restoreLocale can undo a
     * language change.
     */
    private final Locale defaultLocale = Locale.getDefault();

    /** The flags below live in the process, as on a device; each test is a new process. */
    @Before
    public void newProcess() {
        SplashActivity.StartupFlags.returningUser = false;
        SplashActivity.StartupFlags.adClickCount = 0;
        SplashActivity.StartupFlags.skipAppOpenAd = true;
        // Cleared so only the test that sets it sees the consent failure.
        ConsentRequest.fails = false;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return host.app.getSharedPreferences(name, 0);
    }

    /** The state of a user who has passed the language and terms steps. */
    private void laterLaunch(boolean premium) {
        // With firstTime and secondTime both false, Splash takes the later-launch path used by the
        // tests below; the premium flag then decides where leaving the language dialog leads.
        prefs("PREFERENCE").edit().putBoolean("firstTime", false).commit();
        prefs("PREFERENCEsecondTime").edit().putBoolean("secondTime", false).commit();
        prefs("MyAppPreferences").edit().putBoolean("isPremiumPurchased", premium).commit();
    }

    private static Locale locale(Activity activity) {
        // The first locale of the resources' configuration is the one the screen actually uses.
        return activity.getResources().getConfiguration().getLocales().get(0);
    }

    private void click(int id) {
        // The dialog is searched first because the same id can exist in the activity beneath it;
        // the activity is used only when the showing dialog lacks the view.
        View view = host.showingDialog() != null && host.showingDialog().findViewById(id) != null
                ? host.showingDialog().findViewById(id) : host.front().findViewById(id);
        view.performClick();
        // One second after every click lets delayed transitions and restarts finish before the
        // next step.
        host.run(1000);
    }

    @Test
    public void freshInstallShowsTheLanguageDialogAfterASecondAndOkRestartsSplashInTheChosenLanguage() {
        AdConfig.bannerAdUnitId = "stale";
        Activity splash = host.launch();
        // The dialog is not yet up at 900 ms but the stale ad unit id has already been
        // overwritten; by 1200 ms the dialog shows.
        host.run(900);
        assertNull(host.showingDialog());
        assertEquals("banner-unit", AdConfig.bannerAdUnitId);
        host.run(300);
        assertNotNull(host.showingDialog().findViewById(R.id.radioGroup));
        // firstTime is already stored as false while the dialog is showing.
        assertFalse(prefs("PREFERENCE").getBoolean("firstTime", true));

        click(R.id.german);
        click(R.id.ok);

        // OK restarts Splash as a new instance in the chosen locale and stores both the label and
        // the code.
        assertTrue(host.front() instanceof SplashActivity);
        assertNotSame(splash, host.front());
        assertEquals("de", locale(host.front()).getLanguage());
        assertEquals(GERMAN, prefs("preferences").getString("Language", null));
        assertEquals("de", prefs("preferences").getString("LanguageCode", null));

        // Ads may be requested, so their setup starts with Splash, before the consent answer comes.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).create().get().initStarted.get());
    }

    /**
     * While {@code fails} is set, the consent request reports that the consent information could
     * not be updated (no network); otherwise it is the stand-in's own. Class-wide, so that all
     * tests share one Robolectric sandbox.
     */
    @Implements(ConsentInformation.class)
    public static class ConsentRequest {
        /**
         * Static because Robolectric creates shadow instances itself and the test cannot reach
         * them; newProcess clears it.
         */
        static boolean fails;
        @RealObject
        ConsentInformation real;

        @Implementation
        public void requestInfoUpdate(Activity activity, ConsentRequestParameters params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
            if (!fails) {
                // Without the failure, the call is passed through to ConsentInformation's own
                // requestInfoUpdate, bypassing this shadow.
                reflector(Direct.class, real).requestInfoUpdate(activity, params, successListener, failureListener);
                return;
            }
            // Posting to the main looper delivers the failure after requestInfoUpdate returns, as
            // a real network answer would arrive.
            new Handler(Looper.getMainLooper()).post(
                    () -> failureListener.onConsentInfoUpdateFailure(new FormError(2, "no network")));
        }

        @ForType(ConsentInformation.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void requestInfoUpdate(Activity activity, ConsentRequestParameters params,
                    ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
                    ConsentInformation.OnConsentInfoUpdateFailureListener failureListener);
        }
    }

    @Test
    public void failedConsentStillReachesTheLanguageDialogAndSkipRestartsSplashStoringNothing() {
        ConsentRequest.fails = true;
        AdConfig.adUnitId = "stale";
        Activity splash = host.launch();
        // Even with consent failing, the language dialog is up at 1200 ms and the ad unit id has
        // been refreshed.
        host.run(1200);
        assertNotNull(host.showingDialog().findViewById(R.id.radioGroup));
        assertEquals("ad-unit", AdConfig.adUnitId);

        click(R.id.english);
        // Skip restarts Splash as a new instance but stores neither Language nor LanguageCode.
        click(R.id.skip_btn);

        assertTrue(host.front() instanceof SplashActivity);
        assertNotSame(splash, host.front());
        assertFalse(prefs("preferences").contains("Language"));
        assertFalse(prefs("preferences").contains("LanguageCode"));
    }

    @Test
    public void secondLaunchShowsTheTermsWithTheNativeAdAndItsButtonOpensOnBoarding() {
        // Only firstTime is false, so this launch shows the terms dialog, and secondTime is
        // written false as it shows.
        prefs("PREFERENCE").edit().putBoolean("firstTime", false).commit();
        host.launch();
        host.run(1200);
        Dialog terms = host.showingDialog();
        assertNotNull(((TemplateView) terms.findViewById(R.id.my_template)).getNativeAd());
        assertEquals(View.VISIBLE, terms.findViewById(R.id.nativeAdView).getVisibility());
        assertFalse(prefs("PREFERENCEsecondTime").getBoolean("secondTime", true));

        // The terms link opens an outside page while the dialog stays up; only accept closes it
        // and moves on to onboarding.
        click(R.id.terms_and_privacy);
        assertEquals("https://studio.example", host.outsideIntents.get(host.outsideIntents.size() - 1).getDataString());
        assertTrue(terms.isShowing());
        click(R.id.accept);

        assertFalse(terms.isShowing());
        assertTrue(host.front() instanceof OnBoardingActivity);
    }

    /** The index of the widest dot: the dot of the page shown. */
    private int selectedDot() {
        // Example: dot widths 20, 60 and 20 give index 1; on a tie the strict comparison keeps the
        // earlier dot.
        List<ImageView> dots = new ArrayList<>();
        collect(host.front().findViewById(R.id.dots_indicator), ImageView.class, dots);
        int widest = 0;
        for (int i = 1; i < dots.size(); i++) {
            if (dots.get(i).getLayoutParams().width > dots.get(widest).getLayoutParams().width) {
                widest = i;
            }
        }
        assertEquals(3, dots.size());
        return widest;
    }

    /**
     * Walks the tree depth-first, checking a view before its children, so matches are found in
     * layout order.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * firstTime false leads to the terms dialog, and accepting it opens onboarding.
     */
    private void toOnBoarding() {
        prefs("PREFERENCE").edit().putBoolean("firstTime", false).commit();
        host.launch();
        host.run(1200);
        click(R.id.accept);
    }

    @Test
    public void onBoardingNextMovesPageByPageWithTheDotsAndLeavesForPremium() {
        toOnBoarding();
        OnBoardingActivity onBoarding = (OnBoardingActivity) host.front();
        assertEquals(0, selectedDot());
        // Next moves one page at a time; a frame is drawn before reading the dots so the widths
        // reflect the new page.
        for (int page = 1; page <= 2; page++) {
            click(R.id.next);
            host.drawFrame();
            assertEquals(page, onBoarding.binding.slider.getCurrentItem());
            assertEquals(page, selectedDot());
        }
        // Next on the last of the three pages leaves onboarding for premium.
        click(R.id.next);
        assertTrue(host.front() instanceof PremiumActivity);
    }

    @Test
    public void onBoardingSkipTakesAPremiumUserToMain() {
        // With the premium flag stored, onboarding's skip goes to Main instead of premium.
        prefs("MyAppPreferences").edit().putBoolean("isPremiumPurchased", true).commit();
        toOnBoarding();
        click(R.id.skip);
        assertTrue(host.front() instanceof MainActivity);
    }

    @Test
    public void laterLaunchShowsTheLanguageDialogAgainAndOkOpensPremium() {
        laterLaunch(false);
        // The stored German label preselects German in the dialog; OK for an unpaid user then
        // opens premium.
        prefs("preferences").edit().putString("Language", GERMAN).commit();
        host.launch();
        host.run(1200);
        assertTrue(((RadioButton) host.showingDialog().findViewById(R.id.german)).isChecked());
        click(R.id.ok);
        assertTrue(host.front() instanceof PremiumActivity);
    }

    @Test
    public void storedArabicTurnsScreensAndBackArrowsRoundAndSettingsRestartsInTheLanguageChosen() {
        // A paid user with Arabic stored: Splash starts in ar, and skipping the dialog leads to
        // Main laid out right to left.
        laterLaunch(true);
        prefs("preferences").edit().putString("Language", ARABIC).putString("LanguageCode", "ar").commit();
        host.launch();
        host.run(1200);
        assertEquals("ar", locale(host.front()).getLanguage());
        click(R.id.skip_btn);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.front().getResources().getConfiguration().getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, host.front().getWindow().getDecorView().getLayoutDirection());

        click(R.id.setting);
        Activity settings = host.front();
        assertTrue(settings instanceof SettingActivity);
        assertEquals("ar", locale(settings).getLanguage());
        // Under RTL the back arrow is turned 180 degrees; after switching to German it is back at
        // 0.
        assertEquals(180f, settings.findViewById(R.id.back).getRotation(), 0f);
        assertEquals(View.LAYOUT_DIRECTION_RTL, settings.getWindow().getDecorView().getLayoutDirection());

        // Choosing German from Settings restarts Settings as a new instance in de and stores the
        // new label.
        click(R.id.cvLanguage);
        click(R.id.german);
        click(R.id.ok);
        assertTrue(host.front() instanceof SettingActivity);
        assertNotSame(settings, host.front());
        assertEquals("de", locale(host.front()).getLanguage());
        assertEquals(0f, host.front().findViewById(R.id.back).getRotation(), 0f);
        assertEquals(GERMAN, prefs("preferences").getString("Language", null));
        // Back from the restarted Settings reaches a Main that also shows de.
        host.front().onBackPressed();
        host.run(500);
        assertTrue(host.front() instanceof MainActivity);
        assertEquals("de", locale(host.front()).getLanguage());
    }

    /**
     * Each screen matches the stored label character for character in a table of its own; every
     * language the dialog offers must reach every screen as its own locale.
     */
    @Test
    public void everyLanguageOfferedIsAppliedByEveryScreen() {
        host.launch();
        host.run(1200);
        Dialog dialog = host.showingDialog();
        // The listener on OK holds the dialog's owner, whose languageCode and languageName change
        // as each radio button is clicked.
        LanguageDialog owner = ((ConfirmClickListener) shadowOf((View) dialog.findViewById(R.id.ok)).getOnClickListener()).owner;
        List<RadioButton> buttons = new ArrayList<>();
        collect(dialog.findViewById(R.id.radioGroup), RadioButton.class, buttons);
        Class<?>[] screens = {SplashActivity.class, OnBoardingActivity.class, PremiumActivity.class,
                MainActivity.class, ACListActivity.class, PowerCheckActivity.class, RemoteActivity.class,
                SavedAcActivity.class, SettingActivity.class, NoIRActivity.class};
        List<String> wrong = new ArrayList<>();
        for (RadioButton button : buttons) {
            button.performClick();
            String code = owner.languageCode;
            String name = owner.languageName;
            // Only the label is stored, so each screen has to derive its locale from the label
            // alone.
            prefs("preferences").edit().putString("Language", name).commit();
            for (Class<?> screen : screens) {
                // Only the build step runs, so the locale must already come from the context the
                // screen is given when built.
                Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).get();
                // The expected code goes through new Locale as well, so both sides are normalised
                // the same way before comparing.
                if (!new Locale(code).getLanguage().equals(locale(activity).getLanguage())) {
                    wrong.add(screen.getSimpleName() + " " + name + ": " + locale(activity));
                }
            }
        }
        // The dialog offers 42 languages; every mismatch is collected first so that a single
        // failure lists each wrong screen and language pair.
        assertEquals(42, buttons.size());
        assertEquals(new ArrayList<String>(), wrong);
    }
}
