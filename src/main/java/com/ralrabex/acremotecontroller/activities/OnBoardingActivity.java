/*
 * Runs an onboarding screen: it inflates the layout, checks that each required view exists, wraps
 * them in a binding, reads stored vibration and premium flags, and shows a banner ad only when ads
 * are on and premium has not been bought. Skip and next taps go to listener objects that receive
 * this activity, and a pager with a dots indicator shows the slides while an inner listener
 * records the selected page in currentPage. Before onCreate, the framework calls
 * attachBaseContext, which maps a stored language label to a locale code and wraps the base
 * context with that locale.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ralrabex.acremotecontroller.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.base.BaseActivity;
import app.base.ThemeHelper;

import app.language.LocaleHelper;

import app.listeners.OnBoardingFinishClickListener;
import app.listeners.OnBoardingNextClickListener;

import ads.AdRequest;
import ads.AdSizes;
import ads.AdBannerView;
import ads.AdSizeTarget;

import com.ralrabex.acremotecontroller.databinding.OnBoardingBinding;
import app.adapter.OnBoardingPagerAdapter;
import config.AdConfig;

public final class OnBoardingActivity extends BaseActivity {
    /**
     * Built once in onCreate after every lookup succeeds, and read from then on for the ad
     * containers, buttons, pager and dots indicator.
     */
    public OnBoardingBinding binding;
    /**
     * Zero-based index of the selected slide, written only by pageChangeListener; it stays at its
     * default 0 until the user first moves to another page.
     */
    public int currentPage;
    /**
     * Copied from the "vibration" key in VibrationPreferences during onCreate, false when the key
     * is absent.
     */
    public boolean vibrationEnabled;
    /**
     * Copied from "isPremiumPurchased" in MyAppPreferences during onCreate, false when absent; a
     * true value stops the banner from loading.
     */
    public boolean premiumPurchased;

    /**
     * The body is empty and does not call super, so the back key does nothing on this screen;
     * leaving requires the skip or next controls.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before the layout is inflated.
        ThemeHelper.applyTheme();
        super.onCreate(bundle);

        // The layout is inflated with no parent and not attached, and setContentView attaches it
        // later; the root is cast to ConstraintLayout below, so the layout's root must be that
        // type.
        View rootView = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // The local missingId always holds the ID being checked, so when a lookup returns null the
        // exception below reports that view's resource name rather than a generic failure.
        int missingId = R.id.adView;
        // Each cast needs the view in the layout to be of that type, or a ClassCastException is
        // thrown before any null check runs.
        RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(R.id.adView);
        if (adContainer != null) {
            missingId = R.id.adView2;
            FrameLayout bannerAd = (FrameLayout) rootView.findViewById(R.id.adView2);
            if (bannerAd != null) {
                missingId = R.id.dots_indicator;
                DotsIndicator dotsIndicator = (DotsIndicator) rootView.findViewById(R.id.dots_indicator);
                if (dotsIndicator != null) {
                    missingId = R.id.next;
                    ImageView nextButton = (ImageView) rootView.findViewById(R.id.next);
                    if (nextButton != null) {
                        missingId = R.id.skip;
                        TextView skipButton = (TextView) rootView.findViewById(R.id.skip);
                        if (skipButton != null) {
                            missingId = R.id.slider;
                            ViewPager slider = (ViewPager) rootView.findViewById(R.id.slider);
                            if (slider != null) {
                                missingId = R.id.tvAdLoading;
                                // This view is looked up and checked but is not passed into the
                                // binding.
                                TextView adLoadingText = (TextView) rootView.findViewById(R.id.tvAdLoading);
                                if (adLoadingText != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    // The binding is created only inside the innermost branch, so
                                    // it is never left partly built when a view is missing.
                                    this.binding = new OnBoardingBinding(constraintLayout, adContainer, bannerAd, dotsIndicator, nextButton, skipButton, slider);
                                    setContentView(constraintLayout);
                                    // Sets a static flag shared with SplashActivity to false each
                                    // time this screen is created.
                                    SplashActivity.StartupFlags.skipAppOpenAd = false;

                                    SharedPreferences vibrationPrefs = getSharedPreferences("VibrationPreferences", MODE_PRIVATE);
                                    this.vibrationEnabled = vibrationPrefs.getBoolean("vibration", false);

                                    SharedPreferences preferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
                                    this.premiumPurchased = preferences.getBoolean("isPremiumPurchased", false);

                                    // The banner object is created and sized even when ads will
                                    // not load; in that case it is simply never attached to a
                                    // container.
                                    final AdSizeTarget bannerAdView = new AdBannerView(this);
                                    bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    // The metrics are in pixels, so the width is divided by
                                    // density to get dp: for example, 1080 px at density 2.75
                                    // gives 392.7, which the int cast truncates to 392.
                                    display.getMetrics(displayMetrics);
                                    // Banner as wide as the screen in dp, at most 100 dp high
                                    bannerAdView.setAdSize(AdSizes.getInlineAdaptiveBannerAdSize((int) (displayMetrics.widthPixels / displayMetrics.density), 100));

                                    // Both conditions must hold to load, so AdConfig.adsEnabled
                                    // false or a stored premium purchase sends the code to the
                                    // hiding branch.
                                    if (AdConfig.adsEnabled && !this.premiumPurchased) {
                                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                        bannerAdView.loadAd(new AdRequest(requestBuilder));
                                        // The request is built with default builder settings.
                                        // adView2 is made visible while the banner itself is added
                                        // to adView.
                                        this.binding.adView2.setVisibility(View.VISIBLE);
                                        this.binding.adView.addView(bannerAdView);
                                    } else {
                                        // Hiding adView2 with GONE also frees its space in the
                                        // layout.
                                        this.binding.adView2.setVisibility(View.GONE);
                                    }

                                    // The listener holds this activity, giving it access to the
                                    // public fields such as currentPage and binding.
                                    this.binding.skip.setOnClickListener(new OnBoardingFinishClickListener(this));

                                    this.binding.next.setOnClickListener(new OnBoardingNextClickListener(this));

                                    // The adapter gets this activity as its context.
                                    OnBoardingPagerAdapter onBoardingPagerAdapter = new OnBoardingPagerAdapter(this);
                                    this.binding.slider.setAdapter(onBoardingPagerAdapter);

                                    DotsIndicator dotsIndicator2 = this.binding.dotsIndicator;
                                    ViewPager viewPager = this.binding.slider;
                                    // The adapter is set on the pager before the indicator is
                                    // linked, because the indicator takes its dot count from that
                                    // adapter.
                                    dotsIndicator2.setViewPager(viewPager);

                                    // pageChangeListener is a field initializer that runs during
                                    // construction, so it already exists here even though it is
                                    // declared further down.
                                    this.binding.slider.addOnPageChangeListener(this.pageChangeListener);
                                    // Returning here skips the throw below, which is reached only
                                    // when a lookup fails.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null. The message is built
        // from the last ID stored in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // This reads the file named "preferences", not the two files read in onCreate, using the
        // context passed in because the activity's own base context is not attached yet.
        SharedPreferences preferences = context.getSharedPreferences("preferences", MODE_PRIVATE);
        // The default label "English" matches no case, so a first run with nothing stored falls
        // through to the default branch and uses "en".
        String language = preferences.getString("Language", "English");
        // A null stored value skips the whole block, and super.attachBaseContext is then not
        // called from this method.
        if (language != null) {
            Context localizedContext;

            // Labels that match none of these fall back to English
            switch (language) {
                case "English (US)":
                    localizedContext = LocaleHelper.updateLocale(context, "en");
                    break;
                case "French – Français":
                    localizedContext = LocaleHelper.updateLocale(context, "fr");
                    break;
                case "German – Deutsch":
                    localizedContext = LocaleHelper.updateLocale(context, "de");
                    break;
                case "Spanish -Español":
                    localizedContext = LocaleHelper.updateLocale(context, "es");
                    break;
                case "Malay -Melayu":
                    localizedContext = LocaleHelper.updateLocale(context, "ms");
                    break;
                case "Hindi – हिन्दी":
                    localizedContext = LocaleHelper.updateLocale(context, "hi");
                    break;
                case "Portuguese – Português":
                    localizedContext = LocaleHelper.updateLocale(context, "pt");
                    break;
                case "Turkish-Türk":
                    localizedContext = LocaleHelper.updateLocale(context, "tr");
                    break;
                case "Arabic – عربي":
                    localizedContext = LocaleHelper.updateLocale(context, "ar");
                    break;
                case "Russian – Русский":
                    localizedContext = LocaleHelper.updateLocale(context, "ru");
                    break;
                case "Urdu-اردو":
                    localizedContext = LocaleHelper.updateLocale(context, "ur");
                    break;
                case "Chinese (Simplified) – 中国人":
                    localizedContext = LocaleHelper.updateLocale(context, "zh");
                    break;
                case "Bengali - বাংলা":
                    localizedContext = LocaleHelper.updateLocale(context, "bn");
                    break;
                case "Indonesian – bahasa Indonesia":
                    // "in" is the older code Java's Locale uses for Indonesian; it maps to the
                    // same language as "id".
                    localizedContext = LocaleHelper.updateLocale(context, "in");
                    break;
                case "Thai – ไทย":
                    localizedContext = LocaleHelper.updateLocale(context, "th");
                    break;
                case "Hebrew – עִברִית":
                    // "iw" is the older code Java's Locale uses for Hebrew, equivalent to "he".
                    localizedContext = LocaleHelper.updateLocale(context, "iw");
                    break;
                case "Italian –Italiano":
                    localizedContext = LocaleHelper.updateLocale(context, "it");
                    break;
                case "Catalan –català":
                    localizedContext = LocaleHelper.updateLocale(context, "ca");
                    break;
                case "Afrikaans – Afrikaans":
                    localizedContext = LocaleHelper.updateLocale(context, "af");
                    break;
                case "Croatian – Cruatu":
                    localizedContext = LocaleHelper.updateLocale(context, "hr");
                    break;
                case "Czech – čeština":
                    localizedContext = LocaleHelper.updateLocale(context, "cs");
                    break;
                case "Danish –dansk":
                    localizedContext = LocaleHelper.updateLocale(context, "da");
                    break;
                case "Dutch –Nederlands":
                    localizedContext = LocaleHelper.updateLocale(context, "nl");
                    break;
                case "Estonian – eesti keel":
                    localizedContext = LocaleHelper.updateLocale(context, "et");
                    break;
                case "Finnish – Suomalainen":
                    localizedContext = LocaleHelper.updateLocale(context, "fi");
                    break;
                case "Filipino – Filipino":
                    // Unlike the other cases, this code has three letters.
                    localizedContext = LocaleHelper.updateLocale(context, "fil");
                    break;
                case "Greek – Ελληνικά":
                    localizedContext = LocaleHelper.updateLocale(context, "el");
                    break;
                case "Bulgarian – български":
                    localizedContext = LocaleHelper.updateLocale(context, "bg");
                    break;
                case "Hungarian – Magyar":
                    localizedContext = LocaleHelper.updateLocale(context, "hu");
                    break;
                case "Icelandic – íslenskur":
                    localizedContext = LocaleHelper.updateLocale(context, "is");
                    break;
                case "Persian – فارسی":
                    localizedContext = LocaleHelper.updateLocale(context, "fa");
                    break;
                case "Latvian – latviski":
                    localizedContext = LocaleHelper.updateLocale(context, "lv");
                    break;
                case "Lithuanian – lietuvių":
                    localizedContext = LocaleHelper.updateLocale(context, "lt");
                    break;
                case "Norwegian – norsk":
                    localizedContext = LocaleHelper.updateLocale(context, "no");
                    break;
                case "Polish – Polski":
                    localizedContext = LocaleHelper.updateLocale(context, "pl");
                    break;
                case "Romanian – Romena":
                    localizedContext = LocaleHelper.updateLocale(context, "ro");
                    break;
                case "Korean – 한국인":
                    localizedContext = LocaleHelper.updateLocale(context, "ko");
                    break;
                case "Japanese –日本":
                    localizedContext = LocaleHelper.updateLocale(context, "ja");
                    break;
                case "Slovenian – Slovenščina":
                    localizedContext = LocaleHelper.updateLocale(context, "sl");
                    break;
                case "Swedish – svenska":
                    localizedContext = LocaleHelper.updateLocale(context, "sv");
                    break;
                case "Vietnamese – Tiếng Việt":
                    localizedContext = LocaleHelper.updateLocale(context, "vi");
                    break;
                case "Ukrainian – \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                    localizedContext = LocaleHelper.updateLocale(context, "uk");
                    break;
                default:
                    // The default shares the same result as "English (US)".
                    localizedContext = LocaleHelper.updateLocale(context, "en");
                    break;
            }
            // Each case assigns localizedContext before breaking, so it is always set when this
            // call runs.
            super.attachBaseContext(localizedContext);
        }
    }

    // Keeps track of the page currently shown in the slider
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // The interface requires this method; scroll progress is not used.
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // The interface requires this method; drag and settle states are ignored.
        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        // ViewPager calls this when a new page becomes selected, whether by swipe or by code,
        // passing a zero-based index such as 2 for the third slide.
        @Override
        public final void onPageSelected(int position) {
            currentPage = position;
        }
    };
}
