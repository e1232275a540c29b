/*
 * Shows the power-button remote codes stored for one air-conditioner brand as a set of swipeable
 * tabbed pages, with an optional banner ad above them. onCreate reads the ad, vibration and
 * language preferences, then starts RemoteLoadTask. That task queries the bundled database on a
 * worker thread for rows whose brand matches the "ac_name" intent extra. It then builds the pager
 * adapter on the main thread. Before onCreate runs, attachBaseContext picks a language code from
 * the same stored language label and hands a localized context to the base class.
 */
package com.ralrabex.acremotecontroller.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrabex.acremotecontroller.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.adapter.RemotePagerAdapter;
import app.language.LocaleHelper;
import database.DatabaseHelper;
import app.base.BaseActivity;
import app.base.ThemeHelper;
import model.RemoteItem;
import config.AdConfig;
import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSizes;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The instance fields are written in onCreate and read later by RemoteLoadTask. For example,
 * acName, databaseHelper and progressBar must be assigned before the task starts.
 */
public class PowerCheckActivity extends BaseActivity {
    public String acName;
    public RemotePagerAdapter adapter;
    public ImageView backButton;
    public Cursor cursor;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public ProgressBar progressBar;
    public SmartTabLayout tabLayout;
    /**
     * The pager is static, so it is shared by every instance of this screen. onPostExecute sets
     * the adapter on it through the class, not through the instance.
     */
    public static ViewPager viewPager;
    public boolean vibrationEnabled = false;
    public boolean premiumPurchased = false;

    public RelativeLayout adContainer;
    public FrameLayout adContainer2;


    @Override
    public final void onCreate(Bundle bundle) {


        // Runs before super.onCreate and setContentView, so whatever it sets is in place before
        // the layout is inflated.
        ThemeHelper.applyTheme();
        super.onCreate(bundle);
        setContentView(R.layout.activity_power_check);


        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.main_status_color));



        // A missing "isPremiumPurchased" key counts as not purchased, so ads are shown unless the
        // flag was explicitly stored as true.
        SharedPreferences premiumPrefs = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        premiumPurchased = premiumPrefs.getBoolean("isPremiumPurchased", false); // Default is false

        // Clears this shared static flag every time this screen is created.
        SplashActivity.StartupFlags.skipAppOpenAd = false;

        adContainer = findViewById(R.id.adView);
        adContainer2 = findViewById(R.id.adView2);

        AdBannerView bannerView = new AdBannerView(this);
        bannerView.setAdUnitId(AdConfig.adUnitId);
        // Converts the screen width from pixels to density-independent units for the ad size. For
        // example, 1080 px at density 3.0 gives 360.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        float adWidth = (adWidthPixels / density);
        int adHeight = 250;
        // The cast binds before the subtraction, so the width is truncated and then reduced by 20.
        // A width of 360.7 becomes 360, then 340. The height of 250 is passed as the limit for the
        // inline adaptive size.
        AdSizes adSize = AdSizes.getInlineAdaptiveBannerAdSize((int) adWidth-20, adHeight);
        bannerView.setAdSize(adSize);

        // An ad is requested only when ads are enabled globally and the user has not bought
        // premium. Both conditions must hold.
        if (AdConfig.adsEnabled && !premiumPurchased) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();


            AdRequest adRequest = new AdRequest(adRequestBuilder);
            bannerView.loadAd(adRequest);

            // The banner goes into adContainer, while adContainer2 only has its visibility
            // switched, so both views must exist in the layout.
            adContainer2.setVisibility(View.VISIBLE);
            adContainer.addView(bannerView);
        } else {
            adContainer2.setVisibility(View.GONE);
            // ads disabled or premium user
        }




        SharedPreferences vibrationPrefs = getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE);

        // Vibration stays off unless the "vibration" preference is stored as true.
        vibrationEnabled = vibrationPrefs.getBoolean("vibration", false);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (vibrationEnabled) {

                    // FLAG_IGNORE_GLOBAL_SETTING makes the feedback play even if system haptics
                    // are off. The app's own vibration preference checked above is the only gate.
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

                }
                // Tapping the back arrow behaves exactly like the system back action.
                onBackPressed();

            }
        });



        // Mode 0 is MODE_PRIVATE. This reads the same "Language" key that attachBaseContext maps
        // to a locale.
        SharedPreferences languagePrefs = getSharedPreferences("preferences", 0);
        String appLang = languagePrefs.getString("Language", "English");
        // right-to-left languages mirror the back arrow
        if (appLang.equals("Urdu-\u0627\u0631\u062f\u0648")
                || appLang.equals("Arabic \u2013 \u0639\u0631\u0628\u064a")
                || appLang.equals("Persian \u2013 \u0641\u0627\u0631\u0633\u06cc")) {

            // Turns the arrow image half a turn so that it points the other way.
            backButton.setRotation(180);
        }


        Intent intent = getIntent();
        // The extra is used below as the LIKE pattern. Without wildcard characters, SQLite LIKE
        // matches the whole brand value, ignoring ASCII letter case.
        acName = intent.getStringExtra("ac_name");

        databaseHelper = new DatabaseHelper(this);
        tabLayout = (SmartTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        progressBar = findViewById(R.id.progressBar);

        // Started last, so the progress bar, pager and tab layout that the task touches are
        // already bound.
        RemoteLoadTask remoteLoadTask = new RemoteLoadTask();
        remoteLoadTask.execute();



    }

    /**
     * Loading runs in three steps. onPreExecute shows the spinner on the main thread,
     * doInBackground fills items off it, and onPostExecute builds the pages on the main thread
     * once doInBackground has returned.
     */
    public final class RemoteLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written only in doInBackground and read only in onPostExecute. AsyncTask runs these in
         * that order, so the list is complete when the adapter receives it.
         */
        public ArrayList<RemoteItem> items;

        @Override
        @SuppressLint("Range")
        public final Void doInBackground(Void... params) {
            items = new ArrayList<>();

            try {
                // An IOException from creating the database ends up as the Error thrown at the
                // bottom of this method.
                PowerCheckActivity.this.databaseHelper.createDatabase();
                try {
                    PowerCheckActivity.this.databaseHelper.openDatabase();
                    PowerCheckActivity.this.database = PowerCheckActivity.this.databaseHelper.getReadableDatabase();

                    PowerCheckActivity.this.cursor = PowerCheckActivity.this.database.query("remote", new String[]{"_id", "fragment", "button_fragment", "device", "brand", "frequency", "main_frame"}, "brand Like ?", new String[]{PowerCheckActivity.this.acName}, null, null, null);

                    // The first row is read after moveToFirst and the remaining rows in the
                    // moveToNext loop, so items keeps the query's row order. An empty result
                    // leaves items empty.
                    if (PowerCheckActivity.this.cursor.getCount() > 0) {
                        PowerCheckActivity.this.cursor.moveToFirst();
                        // Only rows whose button_fragment is exactly "Power", "PowerOn" or
                        // "PowerOff" are kept, compared case-sensitively. For example, rows
                        // labelled "Power", "TempUp" and "PowerOff" yield two items.
                        if (PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("Power") || PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("PowerOn") || PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                            // Arguments go in the order brand, fragment, frequency, main_frame,
                            // button_fragment. The "_id" and "device" columns fetched by the query
                            // are not passed.
                            items.add(new RemoteItem(
                                    PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("brand")),
                                    PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("fragment")),
                                    PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("frequency")),
                                    PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("main_frame")),
                                    PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment"))));
                        }

                        // This is the same cursor as PowerCheckActivity.this.cursor, reached
                        // through the outer instance.
                        while (cursor.moveToNext()) {
                            if (PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("Power") || PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("PowerOn") || PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment")).equals("PowerOff")) {
                                items.add(new RemoteItem(
                                        PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("brand")),
                                        PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("fragment")),
                                        PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("frequency")),
                                        PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("main_frame")),
                                        PowerCheckActivity.this.cursor.getString(PowerCheckActivity.this.cursor.getColumnIndex("button_fragment"))));
                            }

                        }
                    }
                    // All needed values are copied into items by now, so the cursor and helper can
                    // be closed before returning.
                    PowerCheckActivity.this.cursor.close();
                    PowerCheckActivity.this.databaseHelper.close();
                    return null;
                } catch (SQLException sqlException) {


                    // The SQLException is rethrown unchanged, so it propagates out of
                    // doInBackground.
                    throw sqlException;
                }
            } catch (IOException e) {
                // A failure to create the database is turned into an Error carrying this message.
                // The IOException itself is not attached.
                throw new Error("Unable to create database");
            }
        }

        @Override
        public final void onPostExecute(Void result) {
            // A screen turned while loading is destroyed; its successor fills the shared pager.
            if (PowerCheckActivity.this.isDestroyed()) {
                return;
            }

            // The adapter gets this activity's fragment manager and the filtered list. If no row
            // matched, the pager is given zero pages.
            PowerCheckActivity.this.adapter = new RemotePagerAdapter(PowerCheckActivity.this.getSupportFragmentManager(), items);

            PowerCheckActivity.viewPager.setAdapter(PowerCheckActivity.this.adapter);
            // Binding the tab layout to the pager must happen after the adapter is set, because
            // the tabs are created from the adapter's pages.
            PowerCheckActivity.this.tabLayout.setViewPager(PowerCheckActivity.viewPager);
            ViewPager.OnPageChangeListener listener = new PageChangeListener();
            // The listener is registered on the tab layout rather than on the pager.
            // SmartTabLayout forwards page events to it.
            PowerCheckActivity.this.tabLayout.setOnPageChangeListener(listener);
            // The spinner shown in onPreExecute is hidden only here, after the pages exist.
            PowerCheckActivity.this.progressBar.setVisibility(View.GONE);

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible for the whole background query.
            PowerCheckActivity.this.progressBar.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Runs before onCreate, while this activity has no base context yet, so the preferences are
     * read from the incoming context instead.
     */
    @Override
    public final void attachBaseContext(Context context) {

        SharedPreferences languagePrefs = context.getSharedPreferences("preferences", 0);
        String appLang = languagePrefs.getString("Language", "English");
        // Any label not listed below keeps "en". This includes the default "English" and any
        // stored text that differs by even one space or dash from a case label.
        String languageCode = "en";
        if (appLang != null) {
            switch (appLang) {

                case "English (US)":
                    languageCode = "en";
                    break;
                case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                    languageCode = "ar";
                    break;
                case "Catalan \u2013catal\u00e0":
                    languageCode = "ca";
                    break;
                case "Czech \u2013 \u010de\u0161tina":

                    languageCode = "cs";
                    break;
                case "Danish \u2013dansk":

                    languageCode = "da";
                    break;
                case "German \u2013 Deutsch":
                    languageCode = "de";
                    break;
                case "Finnish \u2013 Suomalainen":
                    languageCode = "fi";
                    break;
                case "French \u2013 Fran\u00e7ais":
                    languageCode = "fr";
                    break;
                case "Croatian \u2013 Cruatu":

                    languageCode = "hr";
                    break;
                case "Hungarian \u2013 Magyar":

                    languageCode = "hu";
                    break;
                case "Indonesian \u2013 bahasa Indonesia":

                    // Indonesian maps to "in" and Hebrew maps to "iw", the older codes that
                    // java.util.Locale uses for these languages.
                    languageCode = "in";
                    break;
                case "Italian \u2013Italiano":

                    languageCode = "it";
                    break;
                case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":

                    languageCode = "iw";
                    break;
                case "Japanese \u2013\u65e5\u672c":

                    languageCode = "ja";
                    break;
                case "Icelandic \u2013 \u00edslenskur":

                    languageCode = "is";
                    break;
                case "Korean \u2013 \ud55c\uad6d\uc778":

                    languageCode = "ko";
                    break;
                case "Lithuanian \u2013 lietuvi\u0173":

                    languageCode = "lt";
                    break;
                case "Latvian \u2013 latviski":

                    languageCode = "lv";
                    break;
                case "Malay -Melayu":

                    languageCode = "ms";
                    break;
                case "Dutch \u2013Nederlands":

                    languageCode = "nl";
                    break;
                case "Norwegian \u2013 norsk":

                    languageCode = "no";
                    break;
                case "Polish \u2013 Polski":

                    languageCode = "pl";
                    break;
                case "Portuguese \u2013 Portugu\u00eas":

                    languageCode = "pt";
                    break;
                case "Romanian \u2013 Romena":

                    languageCode = "ro";
                    break;
                case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":

                    languageCode = "ru";
                    break;
                case "Slovenian \u2013 Sloven\u0161\u010dina":

                    languageCode = "sl";
                    break;
                case "Spanish -Espa\u00f1ol":


                    languageCode = "es";
                    break;
                case "Swedish \u2013 svenska":

                    languageCode = "sv";
                    break;
                case "Thai \u2013 \u0e44\u0e17\u0e22":

                    languageCode = "th";
                    break;
                case "Turkish-T\u00fcrk":
                    languageCode = "tr";
                    break;
                case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":

                    languageCode = "uk";
                    break;
                case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                    languageCode = "vi";
                    break;
                case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":

                    languageCode = "zh";
                    break;
                case "Estonian \u2013 eesti keel":

                    languageCode = "et";
                    break;
                case "Afrikaans \u2013 Afrikaans":

                    languageCode = "af";
                    break;
                case "Filipino \u2013 Filipino":

                    languageCode = "fil";
                    break;
                case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                    languageCode = "fa";
                    break;
                case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":

                    languageCode = "hi";
                    break;
                case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":

                    languageCode = "bn";
                    break;
                case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":

                    languageCode = "bg";
                    break;
                case "Urdu-\u0627\u0631\u062f\u0648":

                    languageCode = "ur";
                    break;
                case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":

                    languageCode = "el";
                    break;



            }


            // The chosen code and the original context go to LocaleHelper, and the context it
            // returns becomes this activity's base.
            Context localizedContext = LocaleHelper.wrapContext(context, languageCode);

            super.attachBaseContext(localizedContext);
        }
    }


    /**
     * The toolbar home item is treated like the back action. The base class still receives the
     * item, and its result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing beyond the base class's own resume handling.
     */
    @Override
    public final void onResume() {
        super.onResume();


    }
}
