/*
 * Displays a searchable list of air-conditioner brand names loaded from resources, localized from
 * the saved language before the activity's resources exist. onCreate wires up the layout, a banner
 * for non-premium users when ads are enabled, haptics and tap handling. A tap either opens
 * PowerCheckActivity with the brand name or, on the interstitial turn, goes through
 * OpenPowerCheckAction behind a shared interstitial. Static StartupFlags fields carry state across
 * screens: adClickCount counts taps toward the interstitial, and skipAppOpenAd tells
 * AppOpenManager whether it may show its ad on resume.
 */
package com.ralrabex.acremotecontroller.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SplashActivity.StartupFlags;

import adapter.BrandListAdapter;
import config.AdConfig;
import com.ralrabex.acremotecontroller.databinding.ActivityAclistBinding;
import app.util.RecyclerClickHelper;
import ads.InterstitialCallback;
import ads.InterstitialHolder;
import app.language.LocaleHelper;
import listeners.OpenPowerCheckAction;

import androidx.appcompat.app.AppCompatActivity;
import app.base.ThemeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSizes;
import ads.AdSizeTarget;

public class ACListActivity extends AppCompatActivity {
    public BrandListAdapter adapter;
    public boolean isVibrationEnabled = false;
    public int selectedPosition;
    public boolean isPremium = false;
    public ActivityAclistBinding binding;
    /**
     * This runs before onCreate, so the locale must be chosen here for getString and string arrays
     * to come out in the chosen language. The stored display name is matched against exact case
     * labels. A stored value that differs by even one dash or space falls to the default.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences languagePrefs = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        String selectedLanguage = languagePrefs.getString("Language", "English");
        Context localizedContext;
        String languageCode;
        if(selectedLanguage!=null) {
            switch (selectedLanguage) {
                case "English (US)":
                    languageCode = "en";
                    break;
                case "Spanish -Espa\u00f1ol":
                    languageCode = "es";
                    break;
                case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                    languageCode = "fa";
                    break;
                case "French \u2013 Fran\u00e7ais":
                    languageCode = "fr";
                    break;
                case "German \u2013 Deutsch":
                    languageCode = "de";
                    break;
                case "Italian \u2013Italiano":
                    languageCode = "it";
                    break;
                case "Polish \u2013 Polski":
                    languageCode = "pl";
                    break;
                case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":
                    languageCode = "hi";
                    break;
                case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":
                    languageCode = "zh";
                    break;
                case "Indonesian \u2013 bahasa Indonesia":
                    // Indonesian maps to "in" and Hebrew, below, to "iw". These are the older
                    // codes Java's Locale has used for these languages.
                    languageCode = "in";
                    break;
                case "Portuguese \u2013 Portugu\u00eas":
                    languageCode = "pt";
                    break;
                case "Japanese \u2013\u65e5\u672c":
                    languageCode = "ja";
                    break;
                case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                    languageCode = "ar";
                    break;
                case "Afrikaans \u2013 Afrikaans":
                    languageCode = "af";
                    break;
                case "Turkish-T\u00fcrk":
                    languageCode = "tr";
                    break;
                case "Hungarian \u2013 Magyar":
                    languageCode = "hu";
                    break;
                case "Malay -Melayu":
                    languageCode = "ms";
                    break;
                case "Romanian \u2013 Romena":
                    languageCode = "ro";
                    break;
                case "Czech \u2013 \u010de\u0161tina":
                    languageCode = "cs";
                    break;
                case "Danish \u2013dansk":
                    languageCode = "da";
                    break;
                case "Finnish \u2013 Suomalainen":
                    languageCode = "fi";
                    break;
                case "Swedish \u2013 svenska":
                    languageCode = "sv";
                    break;
                case "Norwegian \u2013 norsk":
                    languageCode = "no";
                    break;
                case "Thai \u2013 \u0e44\u0e17\u0e22":
                    languageCode = "th";
                    break;
                case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                    languageCode = "vi";
                    break;
                case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                    languageCode = "el";
                    break;
                case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":
                    languageCode = "bg";
                    break;
                case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":
                    languageCode = "ru";
                    break;
                case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                    languageCode = "uk";
                    break;
                case "Korean \u2013 \ud55c\uad6d\uc778":
                    languageCode = "ko";
                    break;
                case "Filipino \u2013 Filipino":
                    languageCode = "fil";
                    break;
                case "Icelandic \u2013 \u00edslenskur":
                    languageCode = "is";
                    break;
                case "Latvian \u2013 latviski":
                    languageCode = "lv";
                    break;
                case "Lithuanian \u2013 lietuvi\u0173":
                    languageCode = "lt";
                    break;
                case "Estonian \u2013 eesti keel":
                    languageCode = "et";
                    break;
                case "Catalan \u2013catal\u00e0":
                    languageCode = "ca";
                    break;
                case "Dutch \u2013Nederlands":
                    languageCode = "nl";
                    break;
                case "Slovenian \u2013 Sloven\u0161\u010dina":
                    languageCode = "sl";
                    break;
                case "Croatian \u2013 Cruatu":
                    languageCode = "hr";
                    break;
                case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":
                    languageCode = "bn";
                    break;
                case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                    languageCode = "iw";
                    break;
                case "Urdu-\u0627\u0631\u062f\u0648":
                    languageCode = "ur";
                    break;
                // Any unmatched name lands here. The preference default "English" matches no
                // label, so an unset preference resolves to "en".
                default:
                    languageCode = "en"; // Default
                    break;
            }
            localizedContext = LocaleHelper.wrapContext(newBase, languageCode);
            super.attachBaseContext(localizedContext);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // It is applied ahead of super.onCreate and layout inflation, so its setting is in place
        // when the views are built.
        ThemeHelper.applyTheme();
        super.onCreate(savedInstanceState);
        binding = ActivityAclistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Drawing system bar backgrounds and clearing translucent status are what let
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_status_color));
        // Reaching this list clears skipAppOpenAd, so AppOpenManager may show its ad on the next
        // resume.
        StartupFlags.skipAppOpenAd = false;
        // AppOpenManager reads the same file and key on each activity start. Here the value is
        // read once, so a later purchase is seen only when this screen is recreated.
        isPremium = getSharedPreferences("MyAppPreferences", MODE_PRIVATE).getBoolean("isPremiumPurchased", false);
        AdSizeTarget bannerView = new AdBannerView(this);
        bannerView.setAdUnitId(AdConfig.bannerAdUnitId);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Banner sized to the screen width in dp, minus a margin
        bannerView.setAdSize(AdSizes.getInlineAdaptiveBannerAdSize((int) (metrics.widthPixels / metrics.density) - 20, 180));
        // Ads load only when they are globally enabled and the user is not premium. Otherwise
        // adView2 is hidden and the banner is never added to adView.
        if(AdConfig.adsEnabled && !isPremium) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            bannerView.loadAd(adRequest);
            binding.adView2.setVisibility(View.VISIBLE);
            binding.adView.addView(bannerView);
        }
        else{
            binding.adView2.setVisibility(View.GONE);
        }
        SharedPreferences vibrationPrefs = getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);
      // Haptics default to off. When enabled, FLAG_IGNORE_GLOBAL_SETTING on each call makes taps
      // vibrate even when system touch feedback is turned off.
      isVibrationEnabled = vibrationPrefs.getBoolean("vibration", false);

        binding.back.setOnClickListener(v -> {
            if (isVibrationEnabled) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            onBackPressed();
        });
        SharedPreferences languagePrefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String languageName = languagePrefs.getString("Language", "English");
        // The Urdu, Arabic and Persian entries are right-to-left languages, so the back arrow is
        // flipped to point the other way.
        if (languageName.equals("Urdu-\u0627\u0631\u062f\u0648") || languageName.equals("Arabic \u2013 \u0639\u0631\u0628\u064a") || languageName.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {
            binding.back.setRotation(180);
        }
        // Load the AC brand names
       String[] acArray = getResources().getStringArray(R.array.ac_array);

        // Convert the array to a List
        List<String> acList = Arrays.asList(acArray);

        // Create an ArrayList from the List
        ArrayList<String> brandNames = new ArrayList<>(acList);


        // Arrays.asList is a fixed-size view of the resource array. The ArrayList copy gives the
        // adapter a resizable list of its own.
        adapter = new BrandListAdapter(brandNames);
        binding.recAc.setLayoutManager(new LinearLayoutManager(this));
        binding.recAc.setAdapter(adapter);

        // Set up SearchView listeners
        SearchView searchView = findViewById(R.id.search_view);
        // Because it is not iconified, the search field starts out expanded instead of showing as
        // an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.searchbrand));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. Filtering
                // already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the list based on the query
                adapter.filter(newText.toLowerCase());
                // Returning false keeps SearchView's default behaviour. A cleared field arrives
                // here as an empty string and is passed to the filter like any other query.
                return false;
            }
        });

        // Apply the RecyclerClickHelper to handle item clicks
        RecyclerClickHelper.attach(binding.recAc)
                .listener = new RecyclerClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // The position is saved before branching, because the interstitial path hands
                // OpenPowerCheckAction only the activity, not the position or the brand name.
                selectedPosition = position;
                if (isVibrationEnabled) {
                    itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Every third selection shows an interstitial for non-premium users
                if(StartupFlags.adClickCount >= 2 && !isPremium) {
                    // Setting skipAppOpenAd keeps AppOpenManager from showing its ad around the
                    // interstitial.
                    StartupFlags.skipAppOpenAd = true;
                    // Trace from a count of 0: taps one and two open PowerCheckActivity and raise
                    // the count to 1 and then 2. Tap three sees 2, resets it to 0 and takes this
                    // path. Premium users never enter here, so their count only grows.
                    StartupFlags.adClickCount = 0;
                    OpenPowerCheckAction openPowerCheck = new OpenPowerCheckAction(ACListActivity.this);

                    // With no interstitial loaded, navigation runs straight through
                    // openPowerCheck. The counter has still been reset, so two plain taps come
                    // before the next interstitial turn.
                    if (InterstitialHolder.interstitialAd == null) {
                        openPowerCheck.run();
                    }else{
                        SharedPreferences sharedPreferences1 = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
                        // The premium flag is read again and stored on InterstitialHolder.
                        // openPowerCheck is then handed to InterstitialCallback instead of being
                        // run here.
                        InterstitialHolder.isPremiumPurchased =  sharedPreferences1.getBoolean("isPremiumPurchased", false);
                        if (InterstitialHolder.interstitialAd != null) {
                            InterstitialHolder.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(openPowerCheck, ACListActivity.this));
                        }
                        if (InterstitialHolder.interstitialAd != null) {
                            InterstitialHolder.interstitialAd.show(ACListActivity.this);
                        }
                    }
                }else {
                    // Only this path increments the count and starts PowerCheckActivity directly.
                    // It passes the brand name from the adapter's items at the tapped position
                    // under the "ac_name" extra.
                    StartupFlags.adClickCount++;
                    startActivity(new Intent(ACListActivity.this, PowerCheckActivity.class).putExtra("ac_name", adapter.items.get(position)));
                }
            }
        };
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home button triggers back navigation and still falls through to the superclass,
        // whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
