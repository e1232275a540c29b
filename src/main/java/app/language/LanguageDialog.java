/*
 * Builds and shows a full-screen language picker and holds the state that its three listeners
 * share. The constructor reads the vibration and premium flags and starts loading a banner ad.
 * showLanguageDialog inflates the layout, places that ad, pre-checks the button for the saved
 * language name, shows the dialog and only then attaches the listeners. LanguageRadioListener
 * writes languageCode and languageName as the user changes the selection, and ConfirmClickListener
 * passes them to applyLanguage, which stores them and restarts the activity. The constructor must
 * run before showLanguageDialog, because the ad view it creates is added there.
 */
package app.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrabex.acremotecontroller.R;

import ads.AdRequest;
import ads.AdSizes;
import ads.AdBannerView;
import config.AdConfig;

public final class LanguageDialog {
    /**
     * Used to set the locale and to inflate and host the dialog. It is passed separately from
     * activity.
     */
    public final Context context;
    /**
     * Holds the "Language" name and the "LanguageCode" code. showLanguageDialog reads the name and
     * applyLanguage writes both.
     */
    public final SharedPreferences preferences;
    /**
     * Supplies preferences, display metrics and resources; the click listeners start, finish or
     * recreate it.
     */
    public final Activity activity;
    /**
     * Read once in the constructor from "VibrationPreferences". Both click listeners check it
     * before playing haptic feedback.
     */
    public boolean vibrationEnabled = false;
    /**
     * Stays empty until LanguageRadioListener sees a recognized button. applyLanguage ignores an
     * empty code, so confirming without a change saves nothing.
     */
    public String languageCode = "";
    /**
     * Display name paired with languageCode. It is stored as-is and must equal a case string in
     * showLanguageDialog to be pre-checked next time.
     */
    public String languageName = "";

    /**
     * Snapshot taken from "MyAppPreferences" in the constructor. A purchase made while this object
     * lives is not seen by the ad checks or by the click listeners.
     */
    public boolean premiumPurchased;
    /**
     * Created and sized in the constructor, then attached to the layout by showLanguageDialog when
     * ads are shown.
     */
    public AdBannerView adView;


    public LanguageDialog(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE. Three files are read here, and this is the only one the
        // class writes.
        this.preferences = activity.getSharedPreferences("preferences", 0);
        this.vibrationEnabled = activity.getSharedPreferences("VibrationPreferences", 0).getBoolean("vibration", false);
        this.premiumPurchased = activity.getSharedPreferences("MyAppPreferences", 0).getBoolean("isPremiumPurchased", false);

        // Created before any dialog exists, so a requested ad can start loading while the rest of
        // the setup runs.
        this.adView = new AdBannerView(activity);
        adView.setAdUnitId(AdConfig.adUnitId);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The banner width is the screen width in density-independent pixels, that is, pixels
        // divided by density.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates, so 1080 px at density 2.625 gives 411.43, which is sent as 411
        // together with 250.
        AdSizes adSize = AdSizes.getInlineAdaptiveBannerAdSize((int) (widthPixels / density), 250);
        adView.setAdSize(adSize);
        // Every user gets a sized banner, but an ad is requested only when AdConfig enables ads
        // and premium was not bought. showLanguageDialog uses the same test to decide whether to
        // show it.
        if (AdConfig.adsEnabled && !premiumPurchased) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            adView.loadAd(adRequest);
        }
    }

    /**
     * Saves and applies a language, then relaunches the current activity so its views are rebuilt.
     * A null or empty code does nothing, neither saving nor relaunching. Callers such as
     * ConfirmClickListener still navigate or recreate afterwards either way.
     */
    public final void applyLanguage(String langCode, String langName) {

        // matches with an empty pattern is true only for the empty string, so this is an emptiness
        // test.
        if (langCode != null && !langCode.matches("")) {
            // The locale is set before the preferences are written. LocaleHelper receives the code
            // exactly as LanguageRadioListener produced it.
            LocaleHelper.setLocale(this.context, langCode);
            // The two values go in separate edits, each written with apply. apply updates the
            // in-memory values at once and stores them to disk in the background.
            this.preferences.edit().putString("Language", langName).apply();
            this.preferences.edit().putString("LanguageCode", langCode).apply();
            // The activity is relaunched with its own intent. FLAG_ACTIVITY_NO_ANIMATION and
            // overridePendingTransition(0, 0) around finish and startActivity suppress the exit
            // and entry transitions.
            Intent intent = this.activity.getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.activity.overridePendingTransition(0, 0);
            this.activity.finish();
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Must run on the UI thread after the constructor. The dialog is only reachable through its OK
     * and skip listeners, and each of them dismisses it and then finishes or recreates the
     * activity.
     */
    @SuppressLint({"ResourceType", "NonConstantResourceId"})
    public final void showLanguageDialog() {
        // Defaults to "English", which equals no case below, so when no name has been saved this
        // method checks no button.
        String savedLanguage = this.preferences.getString("Language", "English");
        // The full-screen light theme with no title bar makes the picker cover the whole screen.
        final Dialog dialog = new Dialog(this.context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Inflated without a parent; the dialog becomes its parent through setContentView below.
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.item_choose_language, null, false);
        // ok and skip_btn are TextViews used as buttons; their listeners are set at the end.
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        TextView skipBtn = (TextView) dialogView.findViewById(R.id.skip_btn);
        // The English button is looked up once because every non-English case below restyles it.
        RadioButton english = (RadioButton) dialogView.findViewById(R.id.english);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
        // The frame adView2 is shown or hidden, while the banner itself is added to the container
        // adView.
        FrameLayout adLayout = dialogView.findViewById(R.id.adView2);
        RelativeLayout adContainer = dialogView.findViewById(R.id.adView);
        // Same condition as the ad request in the constructor, so the banner is placed only when
        // an ad was requested.
        if (AdConfig.adsEnabled && !premiumPurchased) {
            adLayout.setVisibility(View.VISIBLE);
            // This is the banner created in the constructor, so its load began before the dialog
            // was shown.
            adContainer.addView(adView);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        // Map the saved language name to the index of its radio button
        int languageIndex = -1;
        // The indices only link this switch to the next one. The case strings must equal the names
        // written by LanguageRadioListener; an unknown or renamed name leaves languageIndex at -1.
        switch (savedLanguage) {
            // Each case string is compared character for character, spacing and punctuation
            // included, so the copies here and in LanguageRadioListener must be edited together.
            case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                languageIndex = 0;
                break;
            case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":
                languageIndex = 1;
                break;
            case "Catalan \u2013catal\u00e0":
                languageIndex = 2;
                break;
            case "Estonian \u2013 eesti keel":
                languageIndex = 3;
                break;
            case "Afrikaans \u2013 Afrikaans":
                languageIndex = 4;
                break;
            case "Danish \u2013dansk":
                languageIndex = 5;
                break;
            case "Italian \u2013Italiano":
                languageIndex = 6;
                break;
            case "Spanish -Espa\u00f1ol":
                languageIndex = 7;
                break;
            case "Finnish \u2013 Suomalainen":
                languageIndex = 8;
                break;
            case "Lithuanian \u2013 lietuvi\u0173":
                languageIndex = 9;
                break;
            case "Icelandic \u2013 \u00edslenskur":
                languageIndex = 10;
                break;
            case "Norwegian \u2013 norsk":
                languageIndex = 11;
                break;
            case "German \u2013 Deutsch":
                languageIndex = 12;
                break;
            case "Malay -Melayu":
                languageIndex = 13;
                break;
            case "Urdu-\u0627\u0631\u062f\u0648":
                languageIndex = 14;
                break;
            // English (US) is the name LanguageRadioListener writes for R.id.english. It maps to
            // 15, the only case that leaves the English button colored btn_color.
            case "English (US)":
                languageIndex = 15;
                break;
            case "Japanese \u2013\u65e5\u672c":
                languageIndex = 16;
                break;
            case "Latvian \u2013 latviski":
                languageIndex = 17;
                break;
            case "Romanian \u2013 Romena":
                languageIndex = 18;
                break;
            case "Hungarian \u2013 Magyar":
                languageIndex = 19;
                break;
            case "Portuguese \u2013 Portugu\u00eas":
                languageIndex = 20;
                break;
            case "Swedish \u2013 svenska":
                languageIndex = 21;
                break;
            case "Czech \u2013 \u010de\u0161tina":
                languageIndex = 22;
                break;
            case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                languageIndex = 23;
                break;
            case "Korean \u2013 \ud55c\uad6d\uc778":
                languageIndex = 24;
                break;
            case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                languageIndex = 25;
                break;
            case "Croatian \u2013 Cruatu":
                languageIndex = 26;
                break;
            case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":
                languageIndex = 27;
                break;
            case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":
                languageIndex = 28;
                break;
            case "Dutch \u2013Nederlands":
                languageIndex = 29;
                break;
            case "Slovenian \u2013 Sloven\u0161\u010dina":
                languageIndex = 30;
                break;
            case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                languageIndex = 31;
                break;
            case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":
                languageIndex = 32;
                break;
            case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":
                languageIndex = 33;
                break;
            case "Indonesian \u2013 bahasa Indonesia":
                languageIndex = 34;
                break;
            case "Turkish-T\u00fcrk":
                languageIndex = 35;
                break;
            case "Thai \u2013 \u0e44\u0e17\u0e22":
                languageIndex = 36;
                break;
            case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                languageIndex = 37;
                break;
            case "French \u2013 Fran\u00e7ais":
                languageIndex = 38;
                break;
            case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                languageIndex = 39;
                break;
            case "Polish \u2013 Polski":
                languageIndex = 40;
                break;
            case "Filipino \u2013 Filipino":
                languageIndex = 41;
                break;
        }
        // Each index checks its button and colors it btn_color, and it sets the English button to
        // desc_color, so only the restored choice stands out. These checks run before the radio
        // listener is attached at the end of this method, so they do not change languageCode or
        // languageName.
        switch (languageIndex) {
            case 0:
                ((RadioButton) dialogView.findViewById(R.id.ukrainian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.ukrainian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 1:
                ((RadioButton) dialogView.findViewById(R.id.chinese)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.chinese)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 2:
                ((RadioButton) dialogView.findViewById(R.id.catalan)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.catalan)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 3:
                ((RadioButton) dialogView.findViewById(R.id.estonian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.estonian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            // Index 4 uses the id afrikan, which LanguageRadioListener maps to code "af".
            case 4:
                ((RadioButton) dialogView.findViewById(R.id.afrikan)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.afrikan)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 5:
                ((RadioButton) dialogView.findViewById(R.id.danish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.danish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 6:
                ((RadioButton) dialogView.findViewById(R.id.italian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.italian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;

            case 7:
                ((RadioButton) dialogView.findViewById(R.id.spanish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.spanish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 8:
                ((RadioButton) dialogView.findViewById(R.id.finnish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.finnish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 9:
                ((RadioButton) dialogView.findViewById(R.id.lithuanian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.lithuanian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;

            case 10:
                ((RadioButton) dialogView.findViewById(R.id.icelandic)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.icelandic)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 11:
                ((RadioButton) dialogView.findViewById(R.id.norwegian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.norwegian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 12:
                ((RadioButton) dialogView.findViewById(R.id.german)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.german)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 13:
                ((RadioButton) dialogView.findViewById(R.id.malay)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.malay)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 14:
                ((RadioButton) dialogView.findViewById(R.id.urdu)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.urdu)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            // English is already looked up, so this case checks and highlights it directly and
            // does not apply desc_color to it.
            case 15:
                english.setChecked(true);
                english.setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                break;
            case 16:
                ((RadioButton) dialogView.findViewById(R.id.japanese)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.japanese)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 17:
                ((RadioButton) dialogView.findViewById(R.id.latvian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.latvian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            // Index 18 uses the id roman, which LanguageRadioListener maps to code "ro" and to the
            // Romanian name that produced this index.
            case 18:
                ((RadioButton) dialogView.findViewById(R.id.roman)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.roman)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 19:
                ((RadioButton) dialogView.findViewById(R.id.hungarian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.hungarian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 20:
                ((RadioButton) dialogView.findViewById(R.id.portuguese)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.portuguese)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 21:
                ((RadioButton) dialogView.findViewById(R.id.swedish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.swedish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 22:
                ((RadioButton) dialogView.findViewById(R.id.czech)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.czech)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 23:
                ((RadioButton) dialogView.findViewById(R.id.hebrew)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.hebrew)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 24:
                ((RadioButton) dialogView.findViewById(R.id.korean)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.korean)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 25:
                ((RadioButton) dialogView.findViewById(R.id.vietnamese)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.vietnamese)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 26:
                ((RadioButton) dialogView.findViewById(R.id.croatian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.croatian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;

            case 27:
                ((RadioButton) dialogView.findViewById(R.id.bengali)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.bengali)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 28:
                ((RadioButton) dialogView.findViewById(R.id.bulgarian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.bulgarian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 29:
                ((RadioButton) dialogView.findViewById(R.id.dutch)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.dutch)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;


            case 30:
                ((RadioButton) dialogView.findViewById(R.id.slovenian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.slovenian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 31:
                ((RadioButton) dialogView.findViewById(R.id.arabic)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.arabic)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 32:
                ((RadioButton) dialogView.findViewById(R.id.hindi)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.hindi)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 33:
                ((RadioButton) dialogView.findViewById(R.id.russian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.russian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 34:
                ((RadioButton) dialogView.findViewById(R.id.indonesian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.indonesian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 35:
                ((RadioButton) dialogView.findViewById(R.id.turkish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.turkish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 36:
                ((RadioButton) dialogView.findViewById(R.id.thai)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.thai)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 37:
                ((RadioButton) dialogView.findViewById(R.id.persian)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.persian)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 38:
                ((RadioButton) dialogView.findViewById(R.id.french)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.french)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
            case 39:
                ((RadioButton) dialogView.findViewById(R.id.greek)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.greek)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;


            case 40:

                ((RadioButton) dialogView.findViewById(R.id.polish)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.polish)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;


            // Index 41 is the last. Adding a language needs four changes: a case string with its
            // index above, a case here with its button id, and a matching branch in
            // LanguageRadioListener.
            case 41:
                ((RadioButton) dialogView.findViewById(R.id.filipino)).setChecked(true);
                ((RadioButton) dialogView.findViewById(R.id.filipino)).setTextColor(this.activity.getResources().getColor(R.color.btn_color));
                english.setTextColor(this.activity.getResources().getColor(R.color.desc_color));
                break;
        }
        // The content is set and cancellation is turned off before show, so the dialog appears
        // with its final view and the back key cannot close it.
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        // Showing a dialog for a finishing activity can fail because its window is going away. In
        // that case the dialog is built but never shown.
        if (!this.activity.isFinishing()) {
            dialog.show();
        }

        // The listeners are attached after the pre-check and after show, so the radio listener
        // reports only selections the user makes. The OK and skip listeners get this dialog so
        // that they can dismiss it.
        radioGroup.setOnCheckedChangeListener(new LanguageRadioListener(this));
        ok.setOnClickListener(new ConfirmClickListener(this, dialog));
        skipBtn.setOnClickListener(new SkipClickListener(this, dialog));
    }
}
