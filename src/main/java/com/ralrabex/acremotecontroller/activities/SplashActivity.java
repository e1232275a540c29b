/*
 * Activity that, in attachBaseContext, wraps its context in the locale chosen by the saved
 * language label. In onCreate it then reads the vibration and premium flags, starts a
 * BillingManager, requests consent information and, if ads may already be requested, starts the
 * mobile ads SDK once. Every onResume opens a new BillingClient connection, which
 * BillingConnectionListener2 handles. loadSkuDetails queries the monthly and yearly subscriptions,
 * and SkuDetailsListener copies their prices into the static SkuPrices. fetchRemoteConfig applies
 * settings, loads XML defaults, then fetches and activates remote config, while navigateAfterDelay
 * picks the next dialog from stored first-run flags.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import activation.ActivateCallback;

import ads.AdsSettings;
import ads.BgInitRunnable;
import ads.UiInitRunnable;
import ads.InitListener;
import ads.MobileAdsSettingManager;

import adsupport.AdExecutors;
import adsupport.AdFlagsPolicy;
import adsupport.AdKey;
import adsupport.AdListenerStub;
import adsupport.AdLog;
import adsupport.AdFlagDefaults;

import appinit.AppComponents;

import billing.BillingManager;
import billing.PurchaseInfo;
import billing.SkuDetailsQuery;

import app.listeners.BillingConnectionListener2;
import app.listeners.ConsentInitListener;
import callbacks.ConsentSuccessListener;
import callbacks.PurchaseListenerHolder;
import callbacks.RemoteFetchListener;
import app.listeners.ShowLanguageDialogRunnable;
import app.listeners.FirstRunLanguageDialogRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.databinding.ActivitySplashBinding;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.base.BaseActivity;
import compat.TermsDialogRunnable;
import app.base.ThemeHelper;

import concurrent.DirectExecutor;

import configdata.ConfigData;
import configdata.FetchContinuation;

import configtasks.ConfigExecutors;

import consent.ConsentDebugSettings;
import consent.ConsentInformation;
import consent.ConsentRequestParameters;

import consentcore.ConsentEntryPoint;

import dialogs.LoadingDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.language.LanguageDialog;
import app.language.LocaleHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import remoteconfig.FetchExecutors;
import remoteconfig.SetConfigSettingsTask;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigInstance;
import remoteconfig.RemoteConfigSettings;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends BaseActivity implements BillingManager.BillingListener {
    /**
     * Assigned in onCreate. Until then it is null, and loadSkuDetails throws
     * UninitializedPropertyAccessException instead of querying.
     */
    public BillingManager billingManager;
    /**
     * Added to the product list before yearlyProductId in loadSkuDetails, matching index 0, which
     * SkuDetailsListener stores as the monthly price.
     */
    public final String monthlyProductId = "monthly_1.99";
    public final String yearlyProductId = "yearly_9.5";
    public final String licenseKey = "YOUR_LICENSE_KEY";

    /**
     * These are static fields, so their values live for the whole process, outlast any single
     * activity instance and can be read or written from any class. navigateAfterDelay sets
     * skipAppOpenAd to true on every call and sets returningUser to true only in its last branch;
     * nothing here resets either of them to false.
     */
    public static final class StartupFlags {
        public static boolean skipAppOpenAd = true;

        public static int adClickCount = 0;

        public static boolean returningUser = false;
    }

    /**
     * Both start as empty strings and are overwritten only when SkuDetailsListener receives a list
     * with at least two entries. A null, short or failed response leaves the previous values, so a
     * reader may still see empty prices.
     */
    public static final class SkuPrices {
        public static String monthlyPrice = "";
        public static String yearlyPrice = "";
    }
    /**
     * Kotlin's lazy defaults to synchronized mode, so the consent lookup runs at most once even if
     * two threads call getConsentInfo for the first time at once.
     */
    public final Lazy<ConsentInformation> consentInfoProvider;
    public LoadingDialog loadingDialog;

    /**
     * Editor for the MyAppPreferences file, set in onCreate. Changes made through it are stored
     * only once apply or commit is called on it.
     */
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Both handlers come from the no-argument constructor while the activity is being built, so
     * they post to the Looper of the constructing thread. navigateAfterDelay posts the
     * language-dialog runnables through handler and the terms runnable through delayedHandler.
     */
    public Handler handler = new Handler();
    public Handler delayedHandler = new Handler();

    /**
     * Per-instance guard for initializeMobileAds: the first call flips it to true, and every later
     * call on this activity returns without doing anything.
     */
    public AtomicBoolean initStarted;

    /**
     * False when VibrationPreferences has no vibration key. It is read once in onCreate, so this
     * instance does not see later changes to the preference.
     */
    public boolean vibrationEnabled;
    /**
     * Read from isPremiumPurchased in MyAppPreferences during onCreate, default false.
     */
    public boolean premiumPurchased;

    public SplashActivity() {
        // Consent information is resolved lazily on first access
        final class ConsentInfoProvider extends Lambda implements Function0 {
            ConsentInfoProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Deferred because an activity has no base context while its constructor runs.
                // This only executes on the first getConsentInfo call, which onCreate makes after
                // attachBaseContext has supplied a context.
                return ConsentEntryPoint.forContext(SplashActivity.this).getConsentInformation();
            }
        }
        this.consentInfoProvider = LazyKt.lazy(new ConsentInfoProvider());
        // Starts false, so the first initializeMobileAds call on this instance does the work.
        this.initStarted = new AtomicBoolean(false);
    }

    /**
     * Fails through Intrinsics if the provider yields null, so callers always get a non-null
     * ConsentInformation.
     */
    public final ConsentInformation getConsentInfo() {
        Object value = this.consentInfoProvider.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "getValue(...)");
        return (ConsentInformation) value;
    }

    /**
     * Runs before onCreate and decides the locale of every resource this activity loads. A missing
     * Language preference reads as English, which matches no label below and so ends at the en
     * fallback. A label whose case matches installs that locale's context and returns early.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        // Mode 0 is Context.MODE_PRIVATE, as in every getSharedPreferences call in this class.
        SharedPreferences preferences = newBase.getSharedPreferences("preferences", 0);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "getSharedPreferences(...)");
        String language = preferences.getString("Language", "English");
        if (language != null) {
            Context localizedContext;
            // Cases are keyed on String.hashCode of each stored label, and each one confirms the
            // match with equals. A value that shares a hash with a label but differs from it
            // therefore breaks out of the switch and gets English rather than the wrong locale.
            switch(language.hashCode()) {
                case -2117998417:
                    if (language.equals("Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
                        localizedContext = LocaleHelper.createContext(newBase, "uk");
                        // Each match calls super.attachBaseContext exactly once with the wrapped
                        // context and then returns, so the English fallback below never runs as
                        // well.
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1958362471:
                    if (language.equals("Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba")) {
                        localizedContext = LocaleHelper.createContext(newBase, "zh");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1946366848:
                    if (language.equals("Catalan \u2013catal\u00e0")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ca");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1844721003:
                    if (language.equals("Estonian \u2013 eesti keel")) {
                        localizedContext = LocaleHelper.createContext(newBase, "et");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1809278917:
                    if (language.equals("Afrikaans \u2013 Afrikaans")) {
                        localizedContext = LocaleHelper.createContext(newBase, "af");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1649410679:
                    if (language.equals("Danish \u2013dansk")) {
                        localizedContext = LocaleHelper.createContext(newBase, "da");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1612470942:
                    if (language.equals("Italian \u2013Italiano")) {
                        localizedContext = LocaleHelper.createContext(newBase, "it");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1546210322:
                    if (language.equals("Spanish -Espa\u00f1ol")) {
                        localizedContext = LocaleHelper.createContext(newBase, "es");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1271292142:
                    if (language.equals("Finnish \u2013 Suomalainen")) {
                        localizedContext = LocaleHelper.createContext(newBase, "fi");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -1132515809:
                    if (language.equals("Lithuanian \u2013 lietuvi\u0173")) {
                        localizedContext = LocaleHelper.createContext(newBase, "lt");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -934305497:
                    if (language.equals("Icelandic \u2013 \u00edslenskur")) {
                        localizedContext = LocaleHelper.createContext(newBase, "is");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -628860214:
                    if (language.equals("Norwegian \u2013 norsk")) {
                        localizedContext = LocaleHelper.createContext(newBase, "no");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -560463855:
                    if (language.equals("German \u2013 Deutsch")) {
                        localizedContext = LocaleHelper.createContext(newBase, "de");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -299539770:
                    if (language.equals("Malay -Melayu")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ms");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -202172734:
                    if (language.equals("Urdu-\u0627\u0631\u062f\u0648")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ur");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -173529101:
                    // English (US) has no locale of its own here: its case only breaks, so the
                    // label reaches the en fallback like any unmatched value.
                    language.equals("English (US)");
                    break;
                case -33029013:
                    if (language.equals("Japanese \u2013\u65e5\u672c")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ja");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case -25997491:
                    if (language.equals("Latvian \u2013 latviski")) {
                        localizedContext = LocaleHelper.createContext(newBase, "lv");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 358747836:
                    if (language.equals("Romanian \u2013 Romena")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ro");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 430492517:
                    if (language.equals("Hungarian \u2013 Magyar")) {
                        localizedContext = LocaleHelper.createContext(newBase, "hu");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 466153235:
                    if (language.equals("Portuguese \u2013 Portugu\u00eas")) {
                        localizedContext = LocaleHelper.createContext(newBase, "pt");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 475788747:
                    if (language.equals("Swedish \u2013 svenska")) {
                        localizedContext = LocaleHelper.createContext(newBase, "sv");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 580819575:
                    if (language.equals("Czech \u2013 \u010de\u0161tina")) {
                        localizedContext = LocaleHelper.createContext(newBase, "cs");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 671941422:
                    if (language.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {
                        // Hebrew maps to iw, the legacy code that java.util.Locale has long used
                        // for Hebrew in place of he.
                        localizedContext = LocaleHelper.createContext(newBase, "iw");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 755288702:
                    if (language.equals("Korean \u2013 \ud55c\uad6d\uc778")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ko");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 796820971:
                    if (language.equals("Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t")) {
                        localizedContext = LocaleHelper.createContext(newBase, "vi");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 830589894:
                    if (language.equals("Croatian \u2013 Cruatu")) {
                        localizedContext = LocaleHelper.createContext(newBase, "hr");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 832850795:
                    if (language.equals("Bengali - \u09ac\u09be\u0982\u09b2\u09be")) {
                        localizedContext = LocaleHelper.createContext(newBase, "bn");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 962324520:
                    if (language.equals("Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) {
                        localizedContext = LocaleHelper.createContext(newBase, "bg");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1015971593:
                    if (language.equals("Dutch \u2013Nederlands")) {
                        localizedContext = LocaleHelper.createContext(newBase, "nl");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1141892839:
                    if (language.equals("Slovenian \u2013 Sloven\u0161\u010dina")) {
                        localizedContext = LocaleHelper.createContext(newBase, "sl");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1145153531:
                    if (language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ar");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1208671552:
                    if (language.equals("Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940")) {
                        localizedContext = LocaleHelper.createContext(newBase, "hi");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1211962078:
                    if (language.equals("Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439")) {
                        localizedContext = LocaleHelper.createContext(newBase, "ru");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1616248781:
                    if (language.equals("Indonesian \u2013 bahasa Indonesia")) {
                        // Indonesian maps to in, the legacy code java.util.Locale has long used in
                        // place of id.
                        localizedContext = LocaleHelper.createContext(newBase, "in");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1728238058:
                    if (language.equals("Turkish-T\u00fcrk")) {
                        localizedContext = LocaleHelper.createContext(newBase, "tr");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1837323070:
                    if (language.equals("Thai \u2013 \u0e44\u0e17\u0e22")) {
                        localizedContext = LocaleHelper.createContext(newBase, "th");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1971649591:
                    if (language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
                        localizedContext = LocaleHelper.createContext(newBase, "fa");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 1978568752:
                    if (language.equals("French \u2013 Fran\u00e7ais")) {
                        localizedContext = LocaleHelper.createContext(newBase, "fr");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 2039167517:
                    if (language.equals("Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
                        localizedContext = LocaleHelper.createContext(newBase, "el");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 2062264448:
                    if (language.equals("Polish \u2013 Polski")) {
                        localizedContext = LocaleHelper.createContext(newBase, "pl");
                        super.attachBaseContext(localizedContext);
                        return;
                    }
                    break;
                case 2084006221:
                    if (language.equals("Filipino \u2013 Filipino")) {
                        // Filipino uses the three-letter code fil, since it has no two-letter
                        // code.
                        localizedContext = LocaleHelper.createContext(newBase, "fil");
                        super.attachBaseContext(localizedContext);
                        // As the last case it has no break; an unmatched label here leaves the
                        // switch the same way and reaches the fallback.
                        return;
                    }
            }
            // Unknown or English selections fall back to English
            localizedContext = LocaleHelper.createContext(newBase, "en");
            super.attachBaseContext(localizedContext);
            return;
        }

    }

    /**
     * Chooses the next screen after a one-second delay. While "firstTime" in "PREFERENCE" is true,
     * the language dialog is shown. Otherwise, while "secondTime" in "PREFERENCEsecondTime" is
     * true, TermsDialogRunnable runs with argument 2. Otherwise returningUser is set and the dialog
     * is shown again. Both flags default to true, so a fresh install gets the dialog. Neither flag
     * is written here.
     */
    public final void navigateAfterDelay() {
        // Set on every call, before any branch is chosen, whichever screen comes next.
        StartupFlags.skipAppOpenAd = true;
        SharedPreferences firstTurnPrefs = this.getSharedPreferences("FIRSTPREFERENCE", 0);
        boolean firstTurn = firstTurnPrefs.getBoolean("firstTurn", true);
        SharedPreferences firstTimePrefs = this.getSharedPreferences("PREFERENCE", 0);
        boolean isFirstTime = firstTimePrefs.getBoolean("firstTime", true);
        if (isFirstTime) {
            LanguageDialog dialog = new LanguageDialog(this, this);
            // The dialog is built now but handed to the runnable, which the handler runs 1000 ms
            // later on its Looper thread. LanguageDialog receives this activity both as its
            // context and as its second argument.
            this.handler.postDelayed(new FirstRunLanguageDialogRunnable(this, dialog), 1000L);
        } else {
            SharedPreferences secondTimePrefs = this.getSharedPreferences("PREFERENCEsecondTime", 0);
            boolean isSecondTime = secondTimePrefs.getBoolean("secondTime", true);
            if (isSecondTime) {
                // Argument 2 is passed to TermsDialogRunnable as given. This branch posts through
                // delayedHandler rather than handler, with the same 1000 ms delay.
                this.delayedHandler.postDelayed(new TermsDialogRunnable(this, 2), 1000L);
            } else {
                // Set before posting, so it already reads true when the runnable, and anything it
                // starts, runs a second later.
                StartupFlags.returningUser = true;
                LanguageDialog dialog = new LanguageDialog(this, this);
                this.handler.postDelayed(new ShowLanguageDialogRunnable(this, dialog), 1000L);
            }
        }
    }

    /**
     * Starts the mobile ads SDK at most once. initStarted blocks repeats on this activity, and the
     * singleton manager's initializing and initialized flags, tested under its lock, block repeats
     * from any other caller. The work then goes to a background executor, the UI executor or the
     * calling thread, chosen by two policy flags and the stored BG_INIT_FLAG setting.
     */
    public final void initializeMobileAds() {
        // getAndSet is atomic, so of two racing calls only one reads false and continues.
        boolean alreadyStarted = this.initStarted.getAndSet(true);
        if (alreadyStarted) {
        } else {
            MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
            Object lock = adsManager.lock;
            // The test and the set share one critical section. A caller arriving while another is
            // mid-initialization therefore sees initializing as true and returns without touching
            // the SDK.
            synchronized(lock) {
                if (!adsManager.initializing && !adsManager.initialized) {
                    adsManager.initializing = true;
                } else {
                    return;
                }
            }
            Object initLock = adsManager.initLock;
            // initLock stays held through listener setup and the thread choice. When the work is
            // handed to an executor, the lock is released on return while the runnable may still
            // be running.
            synchronized(initLock) {
                try {
                    adsManager.attachContext(this);
                    adsManager.service.setInitListener(new InitListener(adsManager));
                    adsManager.service.setOnAdsListener(new AdListenerStub());
                    Objects.requireNonNull(adsManager.requestConfiguration);
                    Objects.requireNonNull(adsManager.requestConfiguration);
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }

                AdFlagDefaults.initialize(this);
                // The background path needs both backgroundInit and BG_INIT_FLAG to be true. For
                // example, backgroundInit true with the flag false falls through to the next
                // check.
                if (((Boolean)AdFlagsPolicy.backgroundInit.get()).booleanValue()) {
                    AdKey bgInitFlag = AdFlagDefaults.BG_INIT_FLAG;
                    if ((Boolean)AdsSettings.instance.settings.get(bgInitFlag)) {
                        AdLog.debug("Initializing on bg thread");
                        AdExecutors.backgroundExecutor.execute(new BgInitRunnable(adsManager, this));
                        return;
                    }
                }

                // Reached only when the background path was not taken. It needs callingThreadInit
                // and the same BG_INIT_FLAG, then runs UiInitRunnable on uiExecutor and returns.
                if (((Boolean)AdFlagsPolicy.callingThreadInit.get()).booleanValue()) {
                    AdKey bgInitFlag = AdFlagDefaults.BG_INIT_FLAG;
                    if ((Boolean)AdsSettings.instance.settings.get(bgInitFlag)) {
                        AdExecutors.uiExecutor.execute(new UiInitRunnable(adsManager, this));
                        return;
                    }
                }

                // Fallback when neither executor path applied, for example when both policy flags
                // are false: initialization runs synchronously here, still inside initLock.
                AdLog.debug("Initializing on calling thread");
                adsManager.initializeOnCallingThread(this);
            }

        }
    }

    /**
     * Asks the Billing client for subscription details of the two product ids and routes the
     * outcome to a fresh SkuDetailsListener. A successful request is answered later through
     * SkuDetailsQuery, and every failure path ends in notifySkuError with the same listener.
     */
    @Override
    public final void loadSkuDetails() {
        // The monthly id goes first and the yearly id second, the order SkuDetailsListener relies
        // on when it reads index 0 as monthly and index 1 as yearly.
        ArrayList<String> productList = new ArrayList<>();
        productList.add(monthlyProductId);
        productList.add(yearlyProductId);
        BillingManager manager = this.billingManager;
        if (manager == null) {
            // Throws UninitializedPropertyAccessException when onCreate has not yet assigned
            // billingManager; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bp");
            throw null;
        }
        SkuDetailsListener listener = new SkuDetailsListener();
        String errorMessage;
        BillingClient billingClient = manager.billingClient;
        // A null client, or one that is not ready yet, skips the query and reports the service
        // error instead.
        if (billingClient != null && billingClient.isReady()) {
            // productList always holds the two ids added above, so this branch is not taken from
            // this method.
            if (productList.isEmpty()) {
                errorMessage = "Empty products list";
            } else {
                try {
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    // The params get their own copy of the ids; the original productList is passed
                    // separately to SkuDetailsQuery.
                    builder.setSkusList(new ArrayList<>(productList));
                    // subs selects subscription products in the Play Billing library.
                    builder.setType("subs");
                    SkuDetailsParams params = builder.build();
                    ArrayList skuList = new ArrayList<>();
                    manager.billingClient.querySkuDetailsAsync(params, new SkuDetailsQuery(manager, skuList, listener, productList));
                    // Returns right after the asynchronous request is queued, so the
                    // notifySkuError call at the end runs only on the failure paths.
                    return;
                } catch (Exception e) {
                    Log.e("iabv3", "Failed to call getSkuDetails", (Throwable)e);
                    // The exception is reported with code 112, and its localized message becomes
                    // the error text, which may be null if the exception has none.
                    manager.reportError(112, (Throwable)e);
                    errorMessage = e.getLocalizedMessage();
                }
            }
        } else {
            errorMessage = "Failed to call getSkuDetails. Service may not be connected";
        }

        manager.notifySkuError(errorMessage, listener);
    }

    /**
     * Steps run in this order: theme, super.onCreate, layout, preference reads, billing setup, app
     * components and analytics, then the consent update and a possible ads start. billingManager
     * must be set here before loadSkuDetails can work.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme();
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(this.getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        this.setContentView(root);
        SharedPreferences vibrationPrefs = this.getSharedPreferences("VibrationPreferences", 0);
        Intrinsics.checkNotNull(vibrationPrefs);
        this.vibrationEnabled = vibrationPrefs.getBoolean("vibration", false);
        // MyAppPreferences is opened twice. Android hands back the same SharedPreferences object
        // for one file name within a process, so the editor and the premium read use one store.
        SharedPreferences mPrefsTwo = this.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNull(mPrefsTwo);
        this.preferencesEditor = mPrefsTwo.edit();
        SharedPreferences appPrefs = this.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNull(appPrefs);
        this.premiumPurchased = appPrefs.getBoolean("isPremiumPurchased", false);

        // This activity is the BillingListener, so BillingManager reports to the overrides at the
        // end of this class.
        this.billingManager = new BillingManager((Context)this, this.licenseKey, (BillingManager.BillingListener)this);
        this.billingManager.initialize();

        AppComponents.init(this);
        // The return value is discarded; the call only makes sure the analytics instance exists.
        FirebaseAnalytics.getInstance(this);
        // The debug settings are built but the request is sent without them
        new ConsentDebugSettings.Builder(this).build();
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.debugSettings = null;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);
        // This is the first getConsentInfo call, so it triggers the lazy lookup. The update is
        // given ConsentSuccessListener and ConsentInitListener, each built with this activity.
        this.getConsentInfo().requestInfoUpdate(this, params, new ConsentSuccessListener(this), new ConsentInitListener(this));
        // Checked straight after the update request is issued rather than from its listeners. If
        // the ads start is reached again from another path, initStarted turns that call into a
        // no-op.
        if (this.getConsentInfo().canRequestAds()) {
            this.initializeMobileAds();
        }

    }

    /**
     * Each resume builds a new BillingClient with pending purchases enabled and a no-op purchase
     * listener, then starts its connection. BillingConnectionListener2 receives both the client
     * and this activity, so the outcome of the connection is handled there.
     */
    @Override
    public final void onResume() {
        BillingClient.Builder builder = BillingClient.newBuilder((Context)this);
        builder.enablePendingPurchases();
        builder.setListener(PurchaseListenerHolder.NO_OP);
        final BillingClient billingClient = builder.build();
        billingClient.startConnection(new BillingConnectionListener2(billingClient, this));
        super.onResume();
    }

    /**
     * Three stages run in order: settings with a 90-second minimum fetch interval, in-app defaults
     * parsed from R.xml.remote_config_defaults, then fetch, activation and hand-off to
     * RemoteFetchListener. Parse and JSON errors are only logged, and the later stages still run
     * with whatever defaults were collected.
     */
    public final void fetchRemoteConfig() {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        RemoteConfigInstance remoteConfig = AppComponents.getInstance().getComponent(RemoteConfigComponent.class).get();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "getInstance(...)");
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 90L;
        RemoteConfigSettings configSettings = new RemoteConfigSettings(settingsBuilder);
        // Queued on the remote config executor; this method does not wait for the returned task
        // before continuing.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsTask(remoteConfig, configSettings));
        Context context = remoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        String key = null;
        String value = null;

        try {
            String tagName = null;
            Resources xmlResources = context.getResources();
            // With no resources the defaults map stays empty, and an empty defaults set is still
            // stored below.
            if (xmlResources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Walks parser events until END_DOCUMENT. tagName holds the latest start tag and
                // is cleared at every end tag, so text only counts when it sits directly inside a
                // key or value element.
                for(XmlPullParser xmlParser = xmlResources.getXml(R.xml.remote_config_defaults); xmlParser.getEventType() != XmlPullParser.END_DOCUMENT; xmlParser.next()) {
                    if (xmlParser.getEventType() == XmlPullParser.START_TAG) {
                        tagName = xmlParser.getName();
                    } else if (xmlParser.getEventType() == XmlPullParser.END_TAG) {
                        if (xmlParser.getName().equals("entry")) {
                            // Example: an entry element whose key text is a and whose value text
                            // is b sets key to a, then value to b, and at the entry's end tag
                            // stores a=b. An entry missing either part is logged and skipped, and
                            // both variables reset so nothing carries into the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            key = null;
                            value = null;
                        }

                        tagName = null;
                    } else if (xmlParser.getEventType() == XmlPullParser.TEXT && tagName != null) {
                        // Uses the same hashCode switch with equals confirmation as
                        // attachBaseContext. continue skips the warning, while any other tag name,
                        // or a hash match that fails equals, reaches it.
                        switch (tagName.hashCode()) {
                            case 106079:
                                if (tagName.equals("key")) {
                                    key = xmlParser.getText();
                                    continue;
                                }
                                break;
                            case 111972721:
                                if (tagName.equals("value")) {
                                    value = xmlParser.getText();
                                    continue;
                                }
                        }

                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // Each default goes in as a string value of one JSON object.
            JSONObject defaultValues = new JSONObject(defaults);
            // Only the values object carries data; the remaining arguments are empty JSON
            // containers, DEFAULTS_FETCH_TIME and 0L.
            ConfigData defaultsConfig = new ConfigData(defaultValues, ConfigData.DEFAULTS_FETCH_TIME, emptyArray, emptyObject, 0L);
            // Stored asynchronously; the fetch below starts without waiting for the defaults to be
            // written.
            remoteConfig.store.setDefaultsAsync(defaultsConfig).onSuccessTask(directExecutor, ConfigExecutors.DIRECT);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetcher = remoteConfig.configFetcher;
        // The interval is read from the fetcher's stored preferences, with DEFAULT_INTERVAL when
        // the key is absent.
        long minFetchInterval = fetcher.storage.prefs.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_INTERVAL);
        // A copy, so adding the fetch-type header leaves fetcher.customHeaders unchanged for other
        // fetches.
        HashMap<String, String> headers = new HashMap<>(fetcher.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Each onSuccessTask stage runs only when the one before it succeeded, so a failed token
        // or fetch skips activation and RemoteFetchListener. The listener is registered with this
        // activity, so the Tasks API drops it when the activity stops.
        fetcher.httpClient.getToken().continueWithTask(fetcher.executor, new FetchContinuation(fetcher, minFetchInterval, headers)).onSuccessTask(directExecutor, FetchExecutors.DIRECT).onSuccessTask(remoteConfig.executor, new ActivateCallback(remoteConfig)).addOnSuccessListener(this, new RemoteFetchListener(remoteConfig, this));
    }

    /**
     * Billing callbacks: apart from the productId null check, a purchase, a restored history and
     * billing initialization cause no action in this class.
     */
    @Override
    public final void onProductPurchased(String productId, PurchaseInfo details) {
        Intrinsics.checkParameterIsNotNull(productId, "productId");
    }

    @Override
    public final void onPurchaseHistoryRestored() {
    }

    @Override
    public final void onBillingInitialized() {
    }

}
