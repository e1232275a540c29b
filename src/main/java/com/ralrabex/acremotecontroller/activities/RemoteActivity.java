/*
 * Turns the phone into a remote for one air conditioner by sending infrared codes. The codes come
 * from the "remote" table in SQLite, which LoadCommandsTask reads off the main thread after
 * onCreate has wired every button. The task sorts each row by its name into power on/off codes,
 * temperature up/down codes, per-temperature codes, full-state codes and a grid of extra buttons.
 * Clicks then look up the right code and hand it to sendIr, which transmits it through
 * ConsumerIrManager on another AsyncTask. The fields currentTemp, fanSpeed and acMode together
 * form the full-state code name, so the temperature, fan and mode buttons all share them.
 * attachBaseContext sets the locale from the saved language before onCreate runs.
 */
package com.ralrabex.acremotecontroller.activities;

import app.adapter.CommandAdapter;
import ads.AdBannerView;
import ads.AdRequest;
import ads.AdSizeTarget;
import ads.AdSizes;
import app.base.BaseActivity;
import app.base.ThemeHelper;
import config.AdConfig;
import database.DatabaseHelper;
import app.language.LocaleHelper;
import app.model.AcItem;
import model.IrCommand;
import app.util.RecyclerClickHelper;

import com.ralrabex.acremotecontroller.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shinelw.library.ColorArcProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemoteActivity extends BaseActivity {
    public AcItem acUnit;
    /**
     * These four stay null until loadCommands finds a row with the matching name. A later matching
     * row replaces an earlier one, except where a null check guards the assignment.
     */
    private IrCommand onCommand, offCommand, tempUpCommand, tempDownCommand;

    /**
     * Extra buttons for the grid, unique by name. They are filled on the background thread and
     * only handed to CommandAdapter in onPostExecute, after loading is done.
     */
    private ArrayList<IrCommand> commands = new ArrayList<>();
    private RecyclerView modesRecycler;
    private GridLayoutManager gridLayoutManager;
    CommandAdapter modesAdapter;
    private ProgressBar loadingBar;
    private ImageView backButton;

    private ImageButton progress1, progress2, progress3;
    private LinearLayout cvCool, cvHeat, modeButton;
    private TextView tvCool, tvHeat;
    private TextView tempCountText;
    private CardView fanCard;
    private ColorArcProgressBar bar2;
    private NestedScrollView nestedScrollView;
    /**
     * Read once in onCreate from "VibrationPreferences". When false, every click listener skips
     * performVibration.
     */
    boolean vibrationEnabled = false;
    /**
     * Static, so it belongs to the class rather than to one screen. This class only ever sets it
     * to true, in onBackPressed.
     */
    static boolean backPressed = false;
    /**
     * Both are closed in onDestroy. loadCommands also closes the cursor itself once it has read
     * every row.
     */
    Cursor cursor;
    DatabaseHelper databaseHelper;
    SQLiteDatabase database;
    /**
     * Cycles through "1", "2", "3" and "A" with the fan buttons. It forms the third part of a
     * full-state name such as "24_F_2_C".
     */
    String fanSpeed = "1";
    private ImageView image;

    /**
     * Bounds for manual temperature steps when the unit has no dedicated up/down codes. maxTemp
     * also sets the arc's maximum in onPostExecute.
     */
    private int maxTemp = 30;
    private int minTemp = 16;
    /**
     * Either "C" or "H". The mode button flips it, and it forms the last part of the full-state
     * code name.
     */
    String acMode = "C";
    /**
     * Codes whose names match codePatter. Both sendFullStateCommand and sendTempCommand search
     * them by exact name.
     */
    ArrayList<IrCommand> fullStateCommands = new ArrayList<>();
    /**
     * Used with matches(), so the whole name must fit: letters, an underscore, then optional
     * letters. For example, "Swing_Up" matches, while "SWING 1" and "24_F_2_C" do not.
     */
    private String namePatter = "^([A-Za-z]+)_([A-Za-z]*)";
    /**
     * Digits, then an uppercase letter, then an uppercase letter or a digit 1 to 9, then an
     * uppercase letter, all joined by underscores. For example, "24_F_2_C" and "18_F_A_H" match.
     */
    private String codePatter = "^([0-9]+)_([A-Z])_([A-Z1-9])_([A-Z])";
    /**
     * Uppercase letters, an underscore and optional digits. For example, "T_24" matches, and
     * loadCommands strips "T_" from it to get 24.
     */
    private String tempCommandPatter = "^([A-Z]+)_([0-9]*)";
    /**
     * Starts equal to minTemp, so the first manual step up sends the code for 17.
     */
    private int currentTemp = 16;

    /**
     * Per-temperature codes such as "T_24". sendTempCommand searches them by substring before it
     * falls back to full-state codes.
     */
    private ArrayList<IrCommand> tempCommands = new ArrayList<>();
    private ArrayList<Integer> temps = new ArrayList<>();
    private TextView high, low, celcius;


    /**
     * Drives only the three fan bar images. It runs 0 to 3 and, unlike fanSpeed, does not wrap.
     * From the start, four presses of the plus-fan button give fanState 0, 1, 2, 3, 3 and fanSpeed
     * "1", "2", "3", "A", "1".
     */
    private int fanState = 0;
    RelativeLayout adView;
    FrameLayout adView2;
    private boolean isPremium = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView, so whatever theme it sets is in place
        // when the layout inflates.
        ThemeHelper.applyTheme();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.main_status_color));

        SharedPreferences preferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
        // Premium users get no banner; the check is below, together with AdConfig.adsEnabled.
        isPremium = preferences.getBoolean("isPremiumPurchased", false);

        // Cleared here on the shared startup flags object, so the setting holds beyond this
        // screen.
        SplashActivity.StartupFlags.skipAppOpenAd = false;
        adView = findViewById(R.id.adView);
        adView2 = findViewById(R.id.adView2);

        AdSizeTarget bannerView = new AdBannerView(this);
        bannerView.setAdUnitId(AdConfig.bannerAdUnitId);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Converts the screen width to dp for the adaptive banner. For example, 1080 px at density
        // 2.75 gives 392.7 dp, which truncates to 392 and becomes 367 after the margins.
        float widthPixels = (float) displayMetrics.widthPixels;
        float density = displayMetrics.density;
        float adWidthDp = widthPixels / density;
        int margins = 25; // Horizontal margins in dp
        int adWidth = (int) adWidthDp - margins;

        // Asks for an inline adaptive banner that is adWidth dp wide and at most 60 dp tall.
        bannerView.setAdSize(AdSizes.getInlineAdaptiveBannerAdSize(adWidth, 60));

        // The request is built and the banner added to adView only when ads are on and the user is
        // not premium. Otherwise the separate adView2 container is hidden.
        if (AdConfig.adsEnabled && !isPremium) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            bannerView.loadAd(new AdRequest(adBuilder));
            adView.setVisibility(View.VISIBLE);
            adView.addView(bannerView);
        } else {
            adView2.setVisibility(View.GONE);
        }


        SharedPreferences vibrationPrefs = getSharedPreferences("VibrationPreferences", MODE_PRIVATE);
        vibrationEnabled = vibrationPrefs.getBoolean("vibration", false);

        loadingBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibrationEnabled) {
                    performVibration(v);
                }
                // Goes through onBackPressed rather than finish, so the static backPressed flag is
                // set on this path too.
                onBackPressed();

            }
        });

        SharedPreferences languagePrefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String languageName = languagePrefs.getString("Language", "English");

        // Checking for right-to-left languages and rotating the back button
        switch (languageName) {
            case "Urdu-\u0627\u0631\u062f\u0648":
                backButton.setRotation(180f);
                break;
            case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                backButton.setRotation(180f);
                break;
            case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                backButton.setRotation(180f);
                break;
        }

        Intent intent = getIntent();
        // The unit's fragment becomes the query argument in loadCommands. If the extra is missing,
        // acUnit is null and the background query throws.
        acUnit = (AcItem) intent.getSerializableExtra("AC");
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        databaseHelper = new DatabaseHelper(this);
        bar2 = findViewById(R.id.bar2);
        image = findViewById(R.id.imageView4);
        celcius = findViewById(R.id.celcius);
        low = findViewById(R.id.lowTemp);
        high = findViewById(R.id.highTemp);
        tempCountText = findViewById(R.id.temp_count);


        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);
        progress3 = findViewById(R.id.progress3);

        tvCool = findViewById(R.id.tvCool);
        tvHeat = findViewById(R.id.tvHeat);
        cvCool = findViewById(R.id.cvCool);
        cvHeat = findViewById(R.id.cvHeat);

        // With a dedicated Temp-/TempDown code the button just sends it and leaves the shown
        // temperature alone. Without one, it steps currentTemp down, stops at minTemp and sends
        // the code for the new value.
        ImageButton minusTemp = findViewById(R.id.btn_minus_temp);
        minusTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                if (tempDownCommand == null) {
                    if (currentTemp > minTemp) {
                        currentTemp--;
                        bar2.setCurrentValues(currentTemp);
                        tempCountText.setText(String.valueOf(currentTemp));
                    }
                    // Still runs when the value is already at minTemp. At 16 the display stays 16
                    // and the code for 16 is sent again.
                    sendTempCommand(currentTemp);
                } else {
                    sendIr(tempDownCommand.frequency, tempDownCommand.pattern);
                }

            }
        });
        // Mirrors the minus button, stepping up to maxTemp. With currentTemp at 30 a press resends
        // the code for 30 and does not go higher.
        ImageButton plusTemp = findViewById(R.id.btn_plus_temp);
        plusTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                if (tempUpCommand == null) {
                    if (currentTemp < maxTemp) {
                        currentTemp++;
                        bar2.setCurrentValues(currentTemp);
                        tempCountText.setText(String.valueOf(currentTemp));
                    }
                    sendTempCommand(currentTemp);
                } else {
                    sendIr(tempUpCommand.frequency, tempUpCommand.pattern);
                }

            }
        });
        // Fills one more fan bar on each press, up to all three at fanState 3, then advances
        // fanSpeed and sends the matching full-state code.
        ImageButton plusFan = findViewById(R.id.btn_plus_fan);
        plusFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                int bar3Res;
                Drawable bar3Drawable;
                int bar1Res;
                Drawable bar1Drawable;
                int bar2Res;
                Drawable bar2Drawable;
                if (fanState == 0) {
                    fanState += 1;
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_22;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_33;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                } else if (fanState == 1) {
                    fanState += 1;
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_2;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_33;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                } else if (fanState == 2) {
                    fanState += 1;
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_2;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_3;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                } else {
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_2;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_3;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                }
                // Any value outside the four cases is left unchanged, and the same name is sent
                // again.
                switch (fanSpeed) {
                    case "1":
                        fanSpeed = "2";
                        break;
                    case "A":
                        fanSpeed = "1";
                        break;
                    case "3":
                        fanSpeed = "A";
                        break;
                    case "2":
                        fanSpeed = "3";
                        break;
                }
                sendFullStateCommand(fanSpeed, acMode);

            }
        });
        // Empties bars back toward fanState 0; from 2 or 3 it goes straight to 1. When already at
        // 0, the first bar also switches to its empty image.
        ImageButton minusFan = findViewById(R.id.btn_minus_fan);
        minusFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                int bar3Res;
                Drawable bar3Drawable;
                int bar1Res;
                Drawable bar1Drawable;
                int bar2Res;
                Drawable bar2Drawable;
                if (fanState == 2 || fanState == 3) {
                    fanState = 1;
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_2;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_33;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                } else if (fanState == 1) {
                    fanState -= 1;
                    bar1Res = R.drawable.progress_1;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_22;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_33;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                } else {
                    bar1Res = R.drawable.progress_11;
                    bar1Drawable = getResources().getDrawable(bar1Res);
                    progress1.setBackground(bar1Drawable);
                    bar2Res = R.drawable.progress_22;
                    bar2Drawable = getResources().getDrawable(bar2Res);
                    progress2.setBackground(bar2Drawable);

                    bar3Res = R.drawable.progress_33;
                    bar3Drawable = getResources().getDrawable(bar3Res);
                    progress3.setBackground(bar3Drawable);
                }
                // Runs the cycle in reverse, 1 to A to 3 to 2 to 1, so the minus fan button wraps
                // from "1" to "A".
                switch (fanSpeed) {
                    case "A":
                        fanSpeed = "3";
                        break;
                    case "2":
                        fanSpeed = "1";
                        break;
                    case "3":
                        fanSpeed = "2";
                        break;
                    case "1":
                        fanSpeed = "A";
                        break;
                }
                sendFullStateCommand(fanSpeed, acMode);

            }
        });
        fanCard = findViewById(R.id.card_fan);
        CardView tempCard = findViewById(R.id.card_temp);
        nestedScrollView = findViewById(R.id.nested);
        nestedScrollView.fullScroll(33);

        // onCommand is null until loading finishes, or for good if no row was named "PowerOn" or
        // "Power". Reading its pattern then throws, the catch swallows it, and the tap sends
        // nothing.
        ImageButton powerOn = findViewById(R.id.btn_on);
        powerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                try {
                    if (onCommand.pattern != null) {
                        sendIr(onCommand.frequency, onCommand.pattern);
                    }
                } catch (Exception e) {
                    // Do Nothing
                }
            }
        });
        // Same guard as the power-on button. A unit with only a "Power" row sends that same code
        // from both buttons.
        ImageButton powerOff = findViewById(R.id.btn_off);
        powerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                try {
                    if (offCommand.pattern != null) {
                        sendIr(offCommand.frequency, offCommand.pattern);
                    }
                } catch (Exception e) {
                    // Do Nothing
                }
            }
        });
        // Flips acMode between "C" and "H" and swaps which label and card are visible. It then
        // sends the full-state code for the current temperature, fan speed and new mode.
        modeButton = findViewById(R.id.btn_mode);
        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vibrationEnabled) {
                    performVibration(view);
                }
                try {
                    if (acMode.equals("C")) {
                        acMode = "H";
                        cvHeat.setVisibility(View.VISIBLE);
                        tvCool.setVisibility(View.VISIBLE);
                        cvCool.setVisibility(View.GONE);
                        tvHeat.setVisibility(View.GONE);
                    } else {
                        acMode = "C";
                        cvHeat.setVisibility(View.GONE);
                        tvCool.setVisibility(View.GONE);
                        cvCool.setVisibility(View.VISIBLE);
                        tvHeat.setVisibility(View.VISIBLE);
                    }
                    sendFullStateCommand(fanSpeed, acMode);
                } catch (Exception e) {
                    //Do Nothing
                }
            }
        });

        modesRecycler = findViewById(R.id.rec_modes);
        LoadCommandsTask task = new LoadCommandsTask();
        // Loading starts only after every listener exists. Until onPostExecute runs, the command
        // fields and lists may still be empty or null.
        task.execute();

    }

    /**
     * A linear scan by exact name. Before adding, every list uses it so that the first row with a
     * given name is kept and later rows with that name are dropped.
     */
    private boolean containsCommand(ArrayList<IrCommand> commands, String name) {
        for (IrCommand command : commands) {
            if (command.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * Turns stored text such as "[9000, 4500, 560]" into the int array {9000, 4500, 560}. It drops
     * the brackets and all whitespace, then splits on commas.
     */
    private int[] parseSignal(String signal) {
        signal = signal.replaceAll("\\[", "");
        signal = signal.replaceAll("\\]", "");
        signal = signal.replaceAll("\\s", "");
        String[] elements = signal.split(",");
        int[] pattern = new int[elements.length];

        // An element that fails to parse is left as 0 in the array rather than removed. An empty
        // string still yields one element, giving {0}.
        for (int i = 0; i < elements.length; i++)
            try {
                pattern[i] = Integer.parseInt(elements[i]);
            } catch (NumberFormatException nfe) {

            }

        return pattern;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground. Views are
     * touched only in those two, while the database work stays in the background.
     */
    class LoadCommandsTask extends AsyncTask<Void, Void, Void> {
        final RemoteActivity activity = RemoteActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            loadCommands();

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Estimates the screen diagonal in inches to pick the grid columns. For example, 1080
            // by 2400 px at 420 dpi gives about 2.57 by 5.71 inches and a diagonal of about 6.27,
            // so three columns are used; 6.5 inches or more gives four.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            int densityDpi = metrics.densityDpi;
            double widthInches = (double) width / (double) densityDpi;
            double heightInches = (double) height / (double) densityDpi;
            double widthSquared = Math.pow(widthInches, 2);
            double heightSquared = Math.pow(heightInches, 2);
            double screenInches = Math.sqrt(widthSquared + heightSquared);
            int spanCount = 3;
            if (screenInches >= 6.5) {
                spanCount = 4;
            }
            // With both dedicated up and down codes, the buttons send relative steps and
            // currentTemp is never changed. The arc, the numbers and the mode button are therefore
            // hidden.
            if (tempDownCommand != null && tempUpCommand != null) {
                bar2.setVisibility(View.GONE);
                modeButton.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                celcius.setVisibility(View.GONE);
                low.setVisibility(View.GONE);
                high.setVisibility(View.GONE);
                tempCountText.setVisibility(View.GONE);
            } else {
                bar2.setCurrentValues(currentTemp);
                bar2.setMaxValues(maxTemp);
            }
            // The mode button and fan card are shown only when full-state codes exist, since both
            // send through sendFullStateCommand. It can show the mode button again after the branch
            // above hid it.
            if (fullStateCommands.size() > 0) {
                modeButton.setVisibility(View.VISIBLE);
                fanCard.setVisibility(View.VISIBLE);
            }

            loadingBar.setVisibility(View.GONE);
            // The adapter receives the commands list only now, after the background loop has
            // finished adding to it.
            gridLayoutManager = new GridLayoutManager(RemoteActivity.this, spanCount);
            modesAdapter = new CommandAdapter(commands);
            modesRecycler.setFocusable(false);
            modesRecycler.setLayoutManager(gridLayoutManager);
            modesRecycler.setAdapter(modesAdapter);
            // Grid taps are handled by RemoteItemClickListener, which is given this task.
            RecyclerClickHelper recyclerClickHelper = RecyclerClickHelper.attach(modesRecycler);
            recyclerClickHelper.listener = new RemoteItemClickListener(this);
            nestedScrollView.fullScroll(33);
        }

        /**
         * Every row is checked against each rule below in turn, not as else-if. A single name can
         * therefore set a power or temperature field and also enter one or more lists.
         */
        private void loadCommands() {
            try {
                // A failure to create the database is rethrown as an Error, which ends the
                // background task.
                databaseHelper.createDatabase();
            } catch (IOException e) {
                throw new Error("Unable to create database");
            }

            try {
                databaseHelper.openDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }
            database = databaseHelper.getReadableDatabase();
            // Filters rows with LIKE on the unit's fragment. In SQLite's LIKE, ASCII letters
            // compare regardless of case, and any % or _ in the fragment act as wildcards.
            cursor = database.query("remote", new String[]{"_id", "fragment", "button_fragment", "device", "brand", "frequency", "main_frame"}, "fragment Like ?", new String[]{acUnit.fragment}, null, null, null);
            String name = "";

            while (cursor.moveToNext()) {

                // Column 2 is button_fragment, which holds the button name; columns 5 and 6 are
                // frequency and main_frame.
                name = cursor.getString(2);
                Log.e("RemoteActivity", "command: " + name);
                if (name.equals("PowerOff")) {
                    offCommand = new IrCommand();
                    offCommand.icon = 0;
                    offCommand.name = name;
                    offCommand.frequency = Integer.parseInt(cursor.getString(5));
                    offCommand.pattern = parseSignal(cursor.getString(6));
                }
                if (name.equals("PowerOn")) {
                    onCommand = new IrCommand();
                    onCommand.icon = 0;
                    onCommand.name = name;
                    onCommand.frequency = Integer.parseInt(cursor.getString(5));
                    onCommand.pattern = parseSignal(cursor.getString(6));
                }
                // A single "Power" row sets both on and off to the same code. It replaces any
                // earlier PowerOn or PowerOff row, and a later one of those replaces it in turn.
                if (name.equals("Power")) {
                    offCommand = new IrCommand();
                    onCommand = new IrCommand();
                    onCommand.icon = 0;
                    onCommand.name = name;
                    onCommand.frequency = Integer.parseInt(cursor.getString(5));
                    onCommand.pattern = parseSignal(cursor.getString(6));
                    offCommand.icon = 0;
                    offCommand.name = name;
                    offCommand.frequency = Integer.parseInt(cursor.getString(5));
                    offCommand.pattern = parseSignal(cursor.getString(6));
                }
                // Matches any name containing "swing" in any case, for example "SWING1" or
                // "SwingVertical". These get the swing icon; the long list below then finds the
                // name already present and skips it.
                if ((name.toLowerCase()).contains("swing")) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, R.drawable.i_swing, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }

                }
                if ((name).equals("Sleep")) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, R.drawable.i_sleep, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                if ((name).equals("Timer")) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, R.drawable.i_timer, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                // "Mode" is added here with its own icon before the long list reaches it, so the
                // icon version is the one kept.
                if ((name).equals("Mode")) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, R.drawable.i_mode, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                // && binds tighter than ||. A "Temp+" row always replaces tempUpCommand, while a
                // "TempUp" row is used only if none is set yet.
                if (name.equals("Temp+") || (name.equals("TempUp")) && tempUpCommand == null) {
                    tempUpCommand = new IrCommand();
                    tempUpCommand.icon = 0;
                    tempUpCommand.name = name;
                    tempUpCommand.frequency = Integer.parseInt(cursor.getString(5));
                    tempUpCommand.pattern = parseSignal(cursor.getString(6));
                }
                // The brackets give the same grouping as for Temp+: a "Temp-" row always replaces,
                // and "TempDown" only fills an empty field.
                if (name.equals("Temp-") || (name.equals("TempDown") && tempDownCommand == null)) {
                    tempDownCommand = new IrCommand();
                    tempDownCommand.icon = 0;
                    tempDownCommand.name = name;
                    tempDownCommand.frequency = Integer.parseInt(cursor.getString(5));
                    tempDownCommand.pattern = parseSignal(cursor.getString(6));
                }
                // Fixed names shown in the grid with no icon. Names already added by an earlier
                // rule are skipped by containsCommand.
                if ((name).equals("Auto")
                        || (name).equals("Cancel")
                        || (name).equals("Clock")
                        || (name).equals("DEL ACay")
                        || (name).equals("Defrost")
                        || (name).equals("Display")
                        || (name).equals("Eject")
                        || (name).equals("Enter")
                        || (name).equals("Exit")
                        || (name).equals("FCool")
                        || (name).equals("FHeat")
                        || (name).equals("Fan")
                        || (name).equals("FanSpeed")
                        || (name).equals("Med")
                        || (name).equals("Menu")
                        || (name).equals("Mode")
                        || (name).equals("Mode1")
                        || (name).equals("Mode2")
                        || (name).equals("Mode3")
                        || (name).equals("Mode4")
                        || (name).equals("Mode5")
                        || (name).equals("Mute")
                        || (name).equals("Navigate_Down")
                        || (name).equals("Navigate_Left")
                        || (name).equals("Navigate_Right")
                        || (name).equals("Navigate_Up")
                        || (name).equals("Next")
                        || (name).equals("Pause")
                        || (name).equals("Play")
                        || (name).equals("Quiet")
                        || (name).equals("Rewind")
                        || (name).equals("Previous")
                        || (name).equals("Saver")
                        || (name).equals("SWING 1")
                        || (name).equals("SWING 2")
                        || (name).equals("SWING1")
                        || (name).equals("SWING2")
                        || (name).equals("Select")
                        || (name).equals("Slow")
                        || (name).equals("Stop")
                        || (name).equals("SwingHoizontal")
                        || (name).equals("SwingVertical")
                        || (name).equals("TITLE")
                        || (name).equals("TimerSet")
                        || (name).equals("Turbo")
                        || (name).equals("Volume_Down")
                        || (name).equals("Volume_Up")
                        || (name).equals("WindAuto")
                        || (name).equals("WindHigh")
                        || (name).equals("WindLow")
                        || (name).equals("WindMed")
                ) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, 0, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                // Names such as "T_24" go to tempCommands. sendTempCommand prefers that list over
                // fullStateCommands whenever it is non-empty.
                Pattern tempPattern = Pattern.compile(tempCommandPatter);
                Matcher tempMatcher = tempPattern.matcher(name);
                if (tempMatcher.matches()) {
                    // Only the prefix "T_" is removed before parsing. For example, "T_24" records
                    // 24.
                    temps.add(Integer.parseInt(name.replace("T_", "")));

                    if (!containsCommand(tempCommands, name)) {
                        tempCommands.add(new IrCommand(name, 0, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                Pattern namePattern = Pattern.compile(namePatter);
                Matcher nameMatcher = namePattern.matcher(name);
                // Catches names like "Swing_Up" that no rule above has listed; they go into the
                // grid.
                if (nameMatcher.matches()) {
                    if (!containsCommand(commands, name)) {
                        commands.add(new IrCommand(name, 0, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
                // Full-state codes named temperature_F_fan_mode, for example "24_F_2_C".
                // sendFullStateCommand and sendTempCommand build this same string to find them, so
                // the naming here and there must stay in step.
                Pattern codePattern = Pattern.compile(codePatter);
                Matcher codeMatcher = codePattern.matcher(name);
                if (codeMatcher.matches()) {
                    // "24_F_2_C" splits into {"24", "F", "2", "C"}, and the first part is recorded
                    // as a temperature.
                    String[] values = name.split("_");
                    temps.add(Integer.parseInt(values[0]));
                    if (!containsCommand(fullStateCommands, name)) {
                        fullStateCommands.add(new IrCommand(name, 0, Integer.parseInt(cursor.getString(5)), parseSignal(cursor.getString(6))));
                    }
                }
            }
            cursor.close();

        }
    }

    /**
     * Each call wraps the code in a new IrCommand and starts a new TransmitIrTask. On current
     * platforms, AsyncTask.execute runs these one at a time on a shared serial executor.
     */
    void sendIr(int frequency, int[] pattern) {
        IrCommand command = new IrCommand();
        command.frequency = frequency;
        command.pattern = pattern;
        TransmitIrTask task = new TransmitIrTask();
        task.execute(command);
    }

    private class TransmitIrTask extends AsyncTask<IrCommand, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(IrCommand... params) {
            try {
                IrCommand buttonCommand = params[0];
                ConsumerIrManager irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                // getSystemService returns null for CONSUMER_IR_SERVICE when the device offers no
                // such service, and hasIrEmitter covers a service with no hardware behind it.
                if (irManager != null) {
                    try {
                        if (irManager.hasIrEmitter()) {
                            irManager.transmit(buttonCommand.frequency, buttonCommand.pattern);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Do Nothing
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

        }
    }

    /**
     * Looks up the code named temperature_F_fan_mode and sends the first match. With currentTemp
     * 24, fan "2" and mode "C" the name is "24_F_2_C". Sends none if fullStateCommands has no such
     * name.
     */
    void sendFullStateCommand(String speed, String mode) {
        // Both callers pass the fanSpeed and acMode fields, so the name always reflects the
        // current screen state.
        String commandName = currentTemp + "_" + "F" + "_" + speed + "_" + mode;
        if (fullStateCommands.size() > 0) {
            for (IrCommand command : fullStateCommands) {
                if (command.name.equals(commandName)) {
                    sendIr(command.frequency, command.pattern);
                    break;
                }
            }
        }
    }

    /**
     * The first per-temperature code whose name contains the digits of temp is sent, in load
     * order. With "T_24" loaded, temp 24 sends it. Full-state codes are tried only when no
     * per-temperature codes were loaded.
     */
    void sendTempCommand(int temp) {
        if (tempCommands.size() > 0) {
            for (IrCommand command : tempCommands
            ) {
                if (command.name.contains(String.valueOf(temp))) {
                    sendIr(command.frequency, command.pattern);
                    break;
                }
            }
        } else {
            // Built the same way as in sendFullStateCommand, but from the given temp rather than
            // currentTemp.
            String commandName = temp + "_" + "F" + "_" + fanSpeed + "_" + acMode;
            if (fullStateCommands.size() > 0) {
                for (IrCommand command : fullStateCommands) {
                    if (command.name.equals(commandName)) {
                        sendIr(command.frequency, command.pattern);
                        break;
                    }
                }
            }
        }
    }

    private void performVibration(View view) {
        // Uses view haptics rather than the Vibrator service. FLAG_IGNORE_GLOBAL_SETTING makes it
        // fire even when system touch feedback is off.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen, then the event is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the locale is set before any resource is loaded. The key and
        // file match those that onCreate reads for the back button rotation.
        SharedPreferences languagePrefs = base.getSharedPreferences("preferences", MODE_PRIVATE);
        String languageName = languagePrefs.getString("Language", "English");

        String languageCode;
        // Maps each stored display name to a language code. Any name not listed here, including
        // the default "English", falls to "en". The codes "iw" and "in" are the older Java forms
        // for Hebrew and Indonesian.
        switch (languageName) {
            case "English (US)":
                languageCode = "en"; // English
                break;
            case "Afrikaans \u2013 Afrikaans":
                languageCode = "af"; // Afrikaans
                break;
            case "Spanish -Espa\u00f1ol":
                languageCode = "es"; // Spanish
                break;
            case "Polish \u2013 Polski":
                languageCode = "pl"; // Polish
                break;
            case "Catalan \u2013catal\u00e0":
                languageCode = "ca"; // Catalan
                break;
            case "Persian \u2013 \u0641\u0627\u0631\u0633\u06cc":
                languageCode = "fa"; // Persian
                break;
            case "Czech \u2013 \u010de\u0161tina":
                languageCode = "cs"; // Czech
                break;
            case "Filipino \u2013 Filipino":
                languageCode = "fil"; // Filipino
                break;
            case "German \u2013 Deutsch":
                languageCode = "de"; // German
                break;
            case "Bengali - \u09ac\u09be\u0982\u09b2\u09be":
                languageCode = "bn"; // Bengali
                break;
            case "Icelandic \u2013 \u00edslenskur":
                languageCode = "is"; // Icelandic
                break;
            case "Korean \u2013 \ud55c\uad6d\uc778":
                languageCode = "ko"; // Korean
                break;
            case "Dutch \u2013Nederlands":
                languageCode = "nl"; // Dutch
                break;
            case "Norwegian \u2013 norsk":
                languageCode = "no"; // Norwegian
                break;
            case "Danish \u2013dansk":
                languageCode = "da"; // Danish
                break;
            case "Hebrew \u2013 \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea":
                languageCode = "iw"; // Hebrew
                break;
            case "Turkish-T\u00fcrk":
                languageCode = "tr"; // Turkish
                break;
            case "Bulgarian \u2013 \u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438":
                languageCode = "bg"; // Bulgarian
                break;
            case "Japanese \u2013\u65e5\u672c":
                languageCode = "ja"; // Japanese
                break;
            case "Hindi \u2013 \u0939\u093f\u0928\u094d\u0926\u0940":
                languageCode = "hi"; // Hindi
                break;
            case "Estonian \u2013 eesti keel":
                languageCode = "et"; // Estonian
                break;
            case "Finnish \u2013 Suomalainen":
                languageCode = "fi"; // Finnish
                break;
            case "Arabic \u2013 \u0639\u0631\u0628\u064a":
                languageCode = "ar"; // Arabic
                break;
            case "French \u2013 Fran\u00e7ais":
                languageCode = "fr"; // French
                break;
            case "Hungarian \u2013 Magyar":
                languageCode = "hu"; // Hungarian
                break;
            case "Croatian \u2013 Cruatu":
                languageCode = "hr"; // Croatian
                break;
            case "Italian \u2013Italiano":
                languageCode = "it"; // Italian
                break;
            case "Indonesian \u2013 bahasa Indonesia":
                languageCode = "in"; // Indonesian
                break;
            case "Greek \u2013 \u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac":
                languageCode = "el"; // Greek
                break;
            case "Romanian \u2013 Romena":
                languageCode = "ro"; // Romanian
                break;
            case "Latvian \u2013 latviski":
                languageCode = "lv"; // Latvian
                break;
            case "Thai \u2013 \u0e44\u0e17\u0e22":
                languageCode = "th"; // Thai
                break;
            case "Lithuanian \u2013 lietuvi\u0173":
                languageCode = "lt"; // Lithuanian
                break;
            case "Ukrainian \u2013 \u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430":
                languageCode = "uk"; // Ukrainian
                break;
            case "Portuguese \u2013 Portugu\u00eas":
                languageCode = "pt"; // Portuguese
                break;
            case "Chinese (Simplified) \u2013 \u4e2d\u56fd\u4eba":
                languageCode = "zh"; // Chinese (Simplified)
                break;
            case "Russian \u2013 \u0420\u0443\u0441\u0441\u043a\u0438\u0439":
                languageCode = "ru"; // Russian
                break;
            case "Vietnamese \u2013 Ti\u1ebfng Vi\u1ec7t":
                languageCode = "vi"; // Vietnamese
                break;
            case "Slovenian \u2013 Sloven\u0161\u010dina":
                languageCode = "sl"; // Slovenian
                break;
            case "Malay -Melayu":
                languageCode = "ms"; // Malay
                break;
            case "Urdu-\u0627\u0631\u062f\u0648":
                languageCode = "ur"; // Urdu
                break;
            case "Swedish \u2013 svenska":
                languageCode = "sv"; // Swedish
                break;
            default:
                languageCode = "en"; // Default to English if no match is found
                break;
        }

        // The wrapped context replaces base for the whole activity, so strings and layouts resolve
        // in the chosen language.
        Context newBase = LocaleHelper.wrap(base, languageCode);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which may finish the activity, so the flag is already
        // true by then.
        backPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
