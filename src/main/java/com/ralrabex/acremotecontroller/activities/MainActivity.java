/*
 * Builds the home screen: onCreate inflates and binds the layout, reads premium, vibration and
 * consent values from shared preferences, asks for the notification permission, starts an update
 * check and loads two ad views. attachBaseContext runs before onCreate and wraps the context in
 * the locale stored in the "preferences" file. onResume repeats the update check and, when
 * RemoteActivity has left its static backPressed flag set, clears it and requests an in-app
 * review. The back key opens a dialog instead of closing the screen. Permission and update results
 * come back through the request codes held in two fields.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrabex.acremotecontroller.R;

import app.language.LocaleHelper;
import app.listeners.ActivityLaunchClickListener;
import app.listeners.ActivityNavClickListener;
import app.listeners.ExitOrAcListClickListener;
import app.listeners.SavedAcOrVibrationClickListener;
import app.listeners.DismissOrPremiumClickListener;
import app.listeners.MainSettingClickListener;
import listeners.PremiumClickListener;
import app.listeners.ReviewFlowTaskListener;
import app.listeners.SavedAcNavClickListener;
import listeners.UpdateInfoListener;

import com.ralrabex.acremotecontroller.databinding.ActivityMainBinding;

import app.base.BaseActivity;
import app.base.ThemeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import holders.ContextHolder;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import timber.log.Timber;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Lazy;
import kotlin.LazyKt;

import config.AdConfig;

import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSizeTarget;
import ads.AdSizes;

/**
 * MainActivity is the home screen of the application.
 * It handles user interactions, permissions, and in-app updates.
 * It also manages the back press dialog with the option to rate the app.
 */
public class MainActivity extends BaseActivity {
    /**
     * Created in onCreate before the first checkForUpdate call; checkForUpdate and its success
     * handler both do nothing while it is null.
     */
    public AppUpdateManager appUpdateManager;
    public ActivityMainBinding binding;
    /**
     * A kotlin Lazy, so the ContextHolder is built on the first getValue call in onCreate rather
     * than in the constructor, which runs before attachBaseContext has supplied a base context.
     */
    public final Lazy contextHolder;
    public AdBannerView inlineAdView;
    /**
     * Read from MyAppPreferences in onCreate; when true the banner ad is neither requested nor
     * attached.
     */
    public boolean premiumPurchased;
    /**
     * Must equal the code checked in onRequestPermissionsResult; a result with any other code is
     * passed to super and otherwise ignored.
     */
    public int notificationRequestCode = 24;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult, where it triggers the
     * download toast.
     */
    public int updateRequestCode = 34;
    public AdBannerView bannerAdView;
    /**
     * Read from VibrationPreferences in onCreate and again on every onResume, so a value changed
     * on another screen is picked up on return.
     */
    public boolean vibrationEnabled;

    /**
     * Initializes the MainActivity with a lazily created context holder.
     */
    public MainActivity() {
        // Function0 whose invoke wraps this activity in a ContextHolder; LazyKt.lazy calls it at
        // most once and caches the result.
        final class ContextProvider extends Lambda implements Function0 {
            public ContextProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ContextHolder(MainActivity.this);
            }
        }
        ContextProvider contextProvider = new ContextProvider();
        this.contextHolder = LazyKt.lazy(contextProvider);
    }

    /**
     * Requests the in-app review flow.
     */
    public final void requestInAppReview() {
        // The application context is preferred for the review manager; the activity itself is used
        // only when that context is null.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        Task task;
        task = reviewManager.requestReviewFlow();
        // The review request completes asynchronously; the listener receives both the manager and
        // this activity so it can continue the flow once the request finishes.
        task.addOnCompleteListener(new ReviewFlowTaskListener(reviewManager, this));
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen here: super.onBackPressed is not called, and because the
        // dialog is not cancelable it can be left only through its cross, cancel or rate views.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.item_back_dialog);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Views are looked up after show(), because an AlertDialog built with setView installs its
        // layout only when shown; before that, findViewById returns null.
        View cancelView = dialog.findViewById(R.id.cancel);
        TextView cancel = (TextView) cancelView;
        View rateView = dialog.findViewById(R.id.rate);
        TextView rate = (TextView) rateView;
        View crossView = dialog.findViewById(R.id.cross);
        ImageView cross = (ImageView) crossView;
        // Only the cross is null-checked; cancel and rate are used directly, so item_back_dialog
        // must contain both ids.
        if (cross != null) {
            cross.setOnClickListener(new DismissOrPremiumClickListener(dialog, 0));
        }
        cancel.setOnClickListener(new ExitOrAcListClickListener(this, 0));
        rate.setOnClickListener(new ActivityNavClickListener(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so it is in place before any view is
        // inflated.
        ThemeHelper.applyTheme();
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it once binding has succeeded.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Bind the layout's views; stops at the first view that is missing
        int missingId;
        ActivityMainBinding activityMainBinding = null;
        // missingId is updated before each lookup, so when a break leaves the block it still holds
        // the id that was not found. For example, if searchCV is absent the block exits with
        // missingId set to R.id.searchCV, and the exception below names it.
        bind:
        {
            missingId = R.id.adView;
            RelativeLayout adView = (RelativeLayout) rootView.findViewById(R.id.adView);
            if (adView == null) {
                break bind;
            }
            missingId = R.id.adView2;
            FrameLayout adView2 = (FrameLayout) rootView.findViewById(R.id.adView2);
            if (adView2 == null) {
                break bind;
            }
            missingId = R.id.ads_personal;
            ImageView adsPersonal = (ImageView) rootView.findViewById(R.id.ads_personal);
            if (adsPersonal == null) {
                break bind;
            }
            // These ids, through tvAdLoading, are checked only for presence; the layout must have
            // them, but they are not kept in the binding.
            missingId = R.id.imageView5;
            if (rootView.findViewById(R.id.imageView5) == null) {
                break bind;
            }
            missingId = R.id.imageView7;
            if (rootView.findViewById(R.id.imageView7) == null) {
                break bind;
            }
            missingId = R.id.imageView8;
            if (rootView.findViewById(R.id.imageView8) == null) {
                break bind;
            }
            missingId = R.id.imageView9;
            if (rootView.findViewById(R.id.imageView9) == null) {
                break bind;
            }
            missingId = R.id.linearLayout;
            if (rootView.findViewById(R.id.linearLayout) == null) {
                break bind;
            }
            missingId = R.id.premium;
            LottieAnimationView premium = (LottieAnimationView) rootView.findViewById(R.id.premium);
            if (premium == null) {
                break bind;
            }
            missingId = R.id.savedCV;
            CardView savedCv = (CardView) rootView.findViewById(R.id.savedCV);
            if (savedCv == null) {
                break bind;
            }
            missingId = R.id.searchCV;
            CardView searchCv = (CardView) rootView.findViewById(R.id.searchCV);
            if (searchCv == null) {
                break bind;
            }
            missingId = R.id.setting;
            ImageView setting = (ImageView) rootView.findViewById(R.id.setting);
            if (setting == null) {
                break bind;
            }
            missingId = R.id.textView2;
            if (rootView.findViewById(R.id.textView2) == null) {
                break bind;
            }
            missingId = R.id.textView3;
            if (rootView.findViewById(R.id.textView3) == null) {
                break bind;
            }
            missingId = R.id.textView5;
            if (rootView.findViewById(R.id.textView5) == null) {
                break bind;
            }
            missingId = R.id.tvAdLoading;
            if (rootView.findViewById(R.id.tvAdLoading) == null) {
                break bind;
            }
            // Reached only when every lookup succeeded; only the root and seven of the sixteen
            // checked views are passed to the binding.
            activityMainBinding = new ActivityMainBinding((ConstraintLayout) rootView, adView, adView2, adsPersonal,
                    premium, savedCv, searchCv, setting);
        }
        if (activityMainBinding == null) {
            // getResourceName turns the stored int id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        this.binding = activityMainBinding;
        // The content is set only after binding succeeds, so a layout missing a required view
        // fails before anything is shown.
        setContentView((ConstraintLayout) rootView);
        final Window window = getWindow();
        // sdkInt holds the API level; it also selects the banner height and gates the notification
        // prompt further down.
        int sdkInt = Build.VERSION.SDK_INT;
        // The first flag must be set and the second cleared, or setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_status_color));
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", 0);
        this.premiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
        // This first access to the lazy holder is what creates the ContextHolder.
        ContextHolder contextHolder = (ContextHolder) this.contextHolder.getValue();
        Context context = contextHolder.context;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append("_preferences");
        // The package name plus "_preferences" is the file Android uses for default shared
        // preferences, which is where consent tools following the IAB TCF standard store their
        // IABTCF_ keys.
        SharedPreferences defaultPrefs = context.getSharedPreferences(sb.toString(), MODE_PRIVATE);
        // ads_personal is only shown where GDPR applies
        if (defaultPrefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            // A missing key reads as 0, so without stored consent data the button is hidden; only
            // a stored 1 keeps it visible.
            this.binding.adsPersonal.setVisibility(View.GONE);
        }
        // Entered whenever POST_NOTIFICATIONS is not granted; the request itself is sent only on
        // API 33 and above, where it is a runtime permission.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            // skipAppOpenAd is a static flag shared with SplashActivity. It is set here, cleared
            // unconditionally later in this same onCreate, and set again when the permission
            // result arrives.
            SplashActivity.StartupFlags.skipAppOpenAd = true;
            if (sdkInt >= 33) {
                String[] permissions = new String[1];
                permissions[0] = "android.permission.POST_NOTIFICATIONS";
                // The answer arrives later in onRequestPermissionsResult under this request code;
                // the request does not pause the rest of onCreate.
                ActivityCompat.requestPermissions(this, permissions, this.notificationRequestCode);
            }
        }
        // Must come before checkForUpdate, which skips the check while the manager is null.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        // onResume also calls checkForUpdate, so on a fresh launch the check runs twice.
        checkForUpdate();
        // The flag is cleared before the review is requested, so the onResume that follows
        // onCreate does not request a second review.
        if (RemoteActivity.backPressed) {
            RemoteActivity.backPressed = false;
            requestInAppReview();
        }
        // Cleared on every path through onCreate, including right after the permission branch
        // above set it.
        SplashActivity.StartupFlags.skipAppOpenAd = false;
        SharedPreferences vibrationPrefs = getSharedPreferences("VibrationPreferences", 0);
        // A missing key reads as false here, while the separate "settings" file below defaults
        // vibration to true; the two files hold independent values.
        this.vibrationEnabled = vibrationPrefs.getBoolean("vibration", false);
        this.binding.setting.setOnClickListener(new ActivityLaunchClickListener(this, 0));
        this.binding.premium.setOnClickListener(new PremiumClickListener(this, 0));
        SharedPreferences settingsPrefs = getSharedPreferences("settings", 0);
        // Written only when the key is absent, so a value already stored is never overwritten;
        // apply saves it asynchronously.
        if (!settingsPrefs.contains("vibration")) {
            settingsPrefs.edit().putBoolean("vibration", true).apply();
        }
        this.binding.searchCV.setOnClickListener(new SavedAcNavClickListener(this, 0));
        this.binding.adsPersonal.setOnClickListener(new MainSettingClickListener(this, 0));
        this.binding.savedCV.setOnClickListener(new SavedAcOrVibrationClickListener(this, 0));
        // The banner is created and sized in every case, so after onCreate completes the field is
        // set even when no ad is requested.
        AdBannerView adBannerView = new AdBannerView(this);
        this.bannerAdView = adBannerView;
        adBannerView.setAdUnitId(AdConfig.bannerAdUnitId);
        AdSizeTarget adSizeTarget = this.bannerAdView;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        // Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360 dp. The
        // second argument is 250 above API 26 and 210 otherwise, so API 26 itself gets 210.
        adSizeTarget.setAdSize(AdSizes.getInlineAdaptiveBannerAdSize((int) (outMetrics.widthPixels / outMetrics.density), sdkInt > 26 ? 250 : 210));
        // The banner is requested and attached only when AdConfig enables ads and no premium
        // purchase is stored; otherwise only adView2 is hidden.
        if (AdConfig.adsEnabled && !this.premiumPurchased) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            AdSizeTarget adSizeTarget2 = this.bannerAdView;
            adSizeTarget2.loadAd(adRequest);
            this.binding.adView.setVisibility(View.VISIBLE);
            // adView is made visible only in this branch; nothing else in this method shows or
            // hides it.
            this.binding.adView.addView(this.bannerAdView);
        } else {
            this.binding.adView2.setVisibility(View.GONE);
        }
        AdBannerView inlineBannerView = new AdBannerView(this);
        this.inlineAdView = inlineBannerView;
        inlineBannerView.setAdUnitId(AdConfig.inlineAdUnitId);
        AdSizeTarget adSizeTarget3 = this.inlineAdView;
        Display inlineDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics inlineMetrics = new DisplayMetrics();
        inlineDisplay.getMetrics(inlineMetrics);
        // The requested width is the screen width in dp minus 60: a 360 dp screen gives 300 dp.
        adSizeTarget3.setAdSize(AdSizes.getInlineAdaptiveSize(this, (int) (inlineMetrics.widthPixels / inlineMetrics.density) - 60));
        AdRequest.Builder inlineRequestBuilder = new AdRequest.Builder();
        AdRequest inlineAdRequest = new AdRequest(inlineRequestBuilder);
        AdSizeTarget adSizeTarget4 = this.inlineAdView;
        // Unlike the banner, this request is not gated by AdConfig.adsEnabled or the premium flag.
        adSizeTarget4.loadAd(inlineAdRequest);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes only pass through super.
        if (requestCode == this.notificationRequestCode) {
            // An empty grantResults, which Android delivers when the request is interrupted, is
            // treated as a refusal and shows the toast.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both outcomes set skipAppOpenAd; only a refusal also shows the toast.
                SplashActivity.StartupFlags.skipAppOpenAd = true;
                return;
            }
            SplashActivity.StartupFlags.skipAppOpenAd = true;
            Toast.makeText(this, "You won't be able to receive Notifications for " + getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches the base context to the MainActivity, wrapping it with the correct locale.
     *
     * @param newBase The new context to be attached.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so preferences are read through newBase rather than through the
        // activity.
        SharedPreferences sharedPreferences = newBase.getSharedPreferences("preferences", 0);
        // A missing key yields "English", which matches no case and therefore keeps the en
        // default.
        String language = sharedPreferences.getString("Language", "English");
        if (language != null) {
            // Unknown entries fall back to English
            String languageCode = "en";
            // Each case matches on the label's hashCode and then confirms with equals, so only an
            // exact stored label changes the code; any other string, even one with the same hash,
            // keeps en. For example, the German label yields de, the Hebrew label iw and the
            // Indonesian label in.
            switch (language.hashCode()) {
                case -2117998417:
                    if (!language.equals("Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) {
                        break;
                    } else {
                        languageCode = "uk";
                        break;
                    }
                case -1958362471:
                    if (!language.equals("Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba")) {
                        break;
                    } else {
                        languageCode = "zh";
                        break;
                    }
                case -1946366848:
                    if (!language.equals("Catalan \u2013catal\u00e0")) {
                        break;
                    } else {
                        languageCode = "ca";
                        break;
                    }
                case -1844721003:
                    if (!language.equals("Estonian \u2013 eesti keel")) {
                        break;
                    } else {
                        languageCode = "et";
                        break;
                    }
                case -1809278917:
                    if (!language.equals("Afrikaans \u2013 Afrikaans")) {
                        break;
                    } else {
                        languageCode = "af";
                        break;
                    }
                case -1649410679:
                    if (!language.equals("Danish \u2013dansk")) {
                        break;
                    } else {
                        languageCode = "da";
                        break;
                    }
                case -1612470942:
                    if (!language.equals("Italian \u2013Italiano")) {
                        break;
                    } else {
                        languageCode = "it";
                        break;
                    }
                case -1546210322:
                    if (!language.equals("Spanish -Espa\u00f1ol")) {
                        break;
                    } else {
                        languageCode = "es";
                        break;
                    }
                case -1271292142:
                    if (!language.equals("Finnish \u2013 Suomalainen")) {
                        break;
                    } else {
                        languageCode = "fi";
                        break;
                    }
                case -1132515809:
                    if (!language.equals("Lithuanian \u2013 lietuvi\u0173")) {
                        break;
                    } else {
                        languageCode = "lt";
                        break;
                    }
                case -934305497:
                    if (!language.equals("Icelandic \u2013 \u00edslenskur")) {
                        break;
                    } else {
                        languageCode = "is";
                        break;
                    }
                case -628860214:
                    if (!language.equals("Norwegian \u2013 norsk")) {
                        break;
                    } else {
                        languageCode = "no";
                        break;
                    }
                case -560463855:
                    if (!language.equals("German \u2013 Deutsch")) {
                        break;
                    } else {
                        languageCode = "de";
                        break;
                    }
                case -299539770:
                    if (!language.equals("Malay -Melayu")) {
                        break;
                    } else {
                        languageCode = "ms";
                        break;
                    }
                case -202172734:
                    if (!language.equals("Urdu-\u0627\u0631\u062f\u0648")) {
                        break;
                    } else {
                        languageCode = "ur";
                        break;
                    }
                case -173529101:
                    // "English (US)" wraps with en and returns at once; the result is the same as
                    // falling through to the default path.
                    if (language.equals("English (US)")) {
                        Context wrappedContext = LocaleHelper.wrap(newBase, "en");
                        super.attachBaseContext(wrappedContext);
                        return;
                    }
                    break;
                case -33029013:
                    if (!language.equals("Japanese \u2013\u65e5\u672c")) {
                        break;
                    } else {
                        languageCode = "ja";
                        break;
                    }
                case -25997491:
                    if (!language.equals("Latvian \u2013 latviski")) {
                        break;
                    } else {
                        languageCode = "lv";
                        break;
                    }
                case 358747836:
                    if (!language.equals("Romanian \u2013 Romena")) {
                        break;
                    } else {
                        languageCode = "ro";
                        break;
                    }
                case 430492517:
                    if (!language.equals("Hungarian \u2013 Magyar")) {
                        break;
                    } else {
                        languageCode = "hu";
                        break;
                    }
                case 466153235:
                    if (!language.equals("Portuguese \u2013 Portugu\u00eas")) {
                        break;
                    } else {
                        languageCode = "pt";
                        break;
                    }
                case 475788747:
                    if (!language.equals("Swedish \u2013 svenska")) {
                        break;
                    } else {
                        languageCode = "sv";
                        break;
                    }
                case 580819575:
                    if (!language.equals("Czech \u2013 \u010de\u0161tina")) {
                        break;
                    } else {
                        languageCode = "cs";
                        break;
                    }
                case 671941422:
                    if (!language.equals("Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) {
                        break;
                    } else {
                        languageCode = "iw";
                        break;
                    }
                case 755288702:
                    if (!language.equals("Korean \u2013 \ud55c\uad6d\uc778")) {
                        break;
                    } else {
                        languageCode = "ko";
                        break;
                    }
                case 796820971:
                    if (!language.equals("Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t")) {
                        break;
                    } else {
                        languageCode = "vi";
                        break;
                    }
                case 830589894:
                    if (!language.equals("Croatian \u2013 Cruatu")) {
                        break;
                    } else {
                        languageCode = "hr";
                        break;
                    }
                case 832850795:
                    if (!language.equals("Bengali - \u09ac\u09be\u0982\u09b2\u09be")) {
                        break;
                    } else {
                        languageCode = "bn";
                        break;
                    }
                case 962324520:
                    if (!language.equals("Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) {
                        break;
                    } else {
                        languageCode = "bg";
                        break;
                    }
                case 1015971593:
                    if (!language.equals("Dutch \u2013Nederlands")) {
                        break;
                    } else {
                        languageCode = "nl";
                        break;
                    }
                case 1141892839:
                    if (!language.equals("Slovenian \u2013 Sloven\u0161\u010dina")) {
                        break;
                    } else {
                        languageCode = "sl";
                        break;
                    }
                case 1145153531:
                    if (!language.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")) {
                        break;
                    } else {
                        languageCode = "ar";
                        break;
                    }
                case 1208671552:
                    if (!language.equals("Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940")) {
                        break;
                    } else {
                        languageCode = "hi";
                        break;
                    }
                case 1211962078:
                    if (!language.equals("Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439")) {
                        break;
                    } else {
                        languageCode = "ru";
                        break;
                    }
                case 1616248781:
                    if (!language.equals("Indonesian \u2013 bahasa Indonesia")) {
                        break;
                    } else {
                        languageCode = "in";
                        break;
                    }
                case 1728238058:
                    if (!language.equals("Turkish-T\u00fcrk")) {
                        break;
                    } else {
                        languageCode = "tr";
                        break;
                    }
                case 1837323070:
                    if (!language.equals("Thai \u2013 \u0e44\u0e17\u0e22")) {
                        break;
                    } else {
                        languageCode = "th";
                        break;
                    }
                case 1971649591:
                    if (!language.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
                        break;
                    } else {
                        languageCode = "fa";
                        break;
                    }
                case 1978568752:
                    if (!language.equals("French \u2013 Fran\u00e7ais")) {
                        break;
                    } else {
                        languageCode = "fr";
                        break;
                    }
                case 2039167517:
                    if (!language.equals("Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) {
                        break;
                    } else {
                        languageCode = "el";
                        break;
                    }
                case 2062264448:
                    if (!language.equals("Polish \u2013 Polski")) {
                        break;
                    } else {
                        languageCode = "pl";
                        break;
                    }
                case 2084006221:
                    if (!language.equals("Filipino \u2013 Filipino")) {
                        break;
                    } else {
                        languageCode = "fil";
                        break;
                    }
            }
            // Every path that reaches here wraps newBase with exactly one code, and super receives
            // the wrapped context as the activity's base.
            Context localizedContext = LocaleHelper.wrap(newBase, languageCode);
            super.attachBaseContext(localizedContext);
        }
    }

    /**
     * Handles the result of the activity, particularly for update flow.
     *
     * @param requestCode The request code the result belongs to.
     * @param resultCode The result code returned by the activity.
     * @param data The intent data returned from the activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data returns before super is called, so neither the toast nor the log
        // runs for it.
        if (data == null) {
            return;
        }
        if (requestCode == this.updateRequestCode) {
            // The toast is shown for any result of the update request, including a cancelled one.
            // A code other than RESULT_OK is also logged.
            Toast.makeText(this, "Downloading Start", Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                // Timber.tag applies only to the next log call, so it must come immediately before
                // Timber.e.
                Timber.tag("MY App");
                Timber.e("Update flow failed! Result code: " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clean up the ad views when activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        // Both fields are null-checked because they are assigned only in onCreate; each ad view is
        // destroyed before super.onDestroy runs.
        AdSizeTarget inlineTarget = this.inlineAdView;
        if (inlineTarget != null) {
            inlineTarget.destroy();
        }
        AdSizeTarget bannerTarget = this.bannerAdView;
        if (bannerTarget != null) {
            bannerTarget.destroy();
        }
        super.onDestroy();
    }

    /**
     * Handles resuming activity state, including checking for updates and requesting in-app reviews.
     */
    @Override
    public final void onResume() {
        // Re-read on every resume, including the one right after onCreate, so the field reflects
        // changes made while another screen was in front.
        SharedPreferences sharedPreferences = getSharedPreferences("VibrationPreferences", 0);
        this.vibrationEnabled = sharedPreferences.getBoolean("vibration", false);
        checkForUpdate();
        // Same handling as in onCreate; whichever of the two sees the flag first clears it, so
        // each set of the flag leads to one review request.
        if (RemoteActivity.backPressed) {
            RemoteActivity.backPressed = false;
            requestInAppReview();
        }
        // super.onResume runs last, after the update check and the review request have been
        // started.
        super.onResume();
    }

    /**
     * Checks if an update is available and starts update flow.
     */
    public final void checkForUpdate() {
        // Copied to a local so the null check and the call use the same reference.
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            // getAppUpdateInfo is asynchronous; only a success listener is added, so nothing
            // happens if the task fails.
            Task task = appUpdateManager.getAppUpdateInfo();
            if (task != null) {
                final class UpdateInfoHandler extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object result) {
                        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                            // The flow starts only when an update is available and the immediate
                            // type is allowed; an update that allows only the flexible type is
                            // ignored.
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                try {
                                    MainActivity mainActivity = MainActivity.this;
                                    // The manager is read from the activity again because the
                                    // handler runs later; if it is null by then, the flow is
                                    // skipped.
                                    AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                                    if (appUpdateManager != null) {
                                        // 1 is the value of AppUpdateType.IMMEDIATE; the outcome
                                        // comes back in onActivityResult under updateRequestCode,
                                        // which is 34.
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, mainActivity.updateRequestCode);
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    // A failure to launch the update screen is only printed, and
                                    // the activity carries on.
                                    e.printStackTrace();
                                }
                            }
                            // Function1 must return an object, so Unit.INSTANCE stands in for "no
                            // result".
                            return Unit.INSTANCE;
                    }

                    UpdateInfoHandler() {
                        super(1);
                    }
                };
                UpdateInfoHandler updateInfoHandler = new UpdateInfoHandler();
                UpdateInfoListener listener = new UpdateInfoListener(updateInfoHandler);
                // TaskExecutors.MAIN_THREAD makes the handler run on the main thread.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            }
        }
    }

}
