/*
 * Shows a power button that sends an infrared code, then asks the user whether the air conditioner
 * responded. Arguments read in onCreate give the brand, the fragment key, the carrier frequency
 * and the pattern string. IrTransmitTask reads those fields on a background thread and sends the
 * code. "No" moves the host pager forward one page. "Yes" adds a brand and fragment entry to the
 * stored device list, or reuses the matching one, sets the connected flag and opens
 * RemoteActivity; for non-premium users an interstitial ad may be shown first. The database helper
 * is opened in onCreateView and closed in onDestroyView.
 */
package app.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialCallback;
import ads.InterstitialHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.ralrabex.acremotecontroller.activities.NoIRActivity;
import com.ralrabex.acremotecontroller.activities.PowerCheckActivity;
import com.ralrabex.acremotecontroller.activities.RemoteActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import database.DatabaseHelper;

import kotlin.jvm.functions.Function0;

import app.model.AcItem;

import com.google.gson.reflect.TypeToken;

import app.util.AcStorage;
import storage.PreferenceStore;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;

public class PowerFragment extends Fragment {
    public LinearLayout btnNo;
    public ImageButton btnPower;
    public LinearLayout btnYes;
    public String brand;
    public DatabaseHelper dbHelper;
    public String fragmentName;
    /**
     * Kept as a string and parsed only when the code is sent; a value that is not a plain integer
     * makes parseInt throw inside the task, and nothing is sent.
     */
    public String frequency;
    /**
     * Text list of pulse durations such as "[9000, 4500, 560]", turned into an int array by
     * parseIntArray.
     */
    public String irPattern;

    /**
     * Made visible, together with statusText, only after a send has been started on a device with
     * an emitter.
     */
    public ConstraintLayout linButtons;
    public TextView statusText;
    public boolean vibrationEnabled = false;

    /**
     * Read from MyAppPreferences in onCreateView; it decides which branch the yes button takes.
     */
    public boolean premiumPurchased = false;
    /**
     * Gson needs the full generic type ArrayList<AcItem>; this anonymous-style subclass keeps that
     * type so getType can hand it to AcStorage.load.
     */
    public static final class SavedDevicesListType extends TypeToken<ArrayList<AcItem>> {
    }

    /**
     * Can return null, for example when nothing has been saved yet; both yes branches check for
     * null and start a new list.
     */
    public final ArrayList<AcItem> getSavedDevices() {
        Type listType = new SavedDevicesListType().getType();
        return AcStorage.load(listType, requireActivity().getApplicationContext());
    }

    /**
     * Strips brackets and all whitespace, then splits on commas. Example: "[9000, 4500, 560]"
     * becomes "9000,4500,560", then {9000, 4500, 560}. An empty string gives one empty token, so
     * the result is {0}. Null input throws a NullPointerException, which the transmit task
     * catches.
     */
    public final int[] parseIntArray(String data) {
        String cleanedData = data.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
        String[] dataArray = cleanedData.split(",");
        int[] intArray = new int[dataArray.length];

        for (int i = 0; i < dataArray.length; i++) {
            try {
                intArray[i] = Integer.parseInt(dataArray[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return intArray;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the arguments passed to the fragment
        Bundle args = getArguments();
        // With no arguments every field stays null, so a later send fails in parseInt and is
        // swallowed by the task.
        if (args != null) {
            brand = args.getString("brand");
            fragmentName = args.getString("fragment");
            frequency = args.getString("frequency");
            irPattern = args.getString("main_frame");
            args.getString("button_fragment");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(com.ralrabex.acremotecontroller.R.layout.fragment_power, container, false);
        // Read each time the view is created, so a changed setting takes effect the next time this
        // page is inflated.
        vibrationEnabled = requireActivity().getSharedPreferences("VibrationPreferences", Context.MODE_PRIVATE).getBoolean("vibration", false);
        premiumPurchased = requireActivity().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isPremiumPurchased", false);



        dbHelper = new DatabaseHelper(requireActivity());
        try {
            // An IOException here is turned into an Error at the end of the method, so the view
            // fails to build instead of running without a database.
            dbHelper.createDatabase();
            try {
                dbHelper.openDatabase();
                dbHelper.getReadableDatabase();
                requireActivity().getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
                btnPower = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.btn_power);
                btnYes = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.btn_yes);
                btnNo = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.btn_no);
                statusText = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.tv_work);
                TextView textView = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.tv_text);
                linButtons = layoutView.findViewById(com.ralrabex.acremotecontroller.R.id.lin_btns);

                btnPower.setOnClickListener(new View.OnClickListener()  {
                    @Override
                    public final void onClick(View v) {
                        // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even if system-wide
                        // haptics are off, so only this app's own setting controls it.
                        if (vibrationEnabled) {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }

                        // Switches the button to its "on" drawable; nothing in this class switches
                        // it back.
                        btnPower.setBackground(getResources().getDrawable(com.ralrabex.acremotecontroller.R.drawable.power_on_btn));


                        // The emitter check is made on the UI thread to decide which screen to
                        // show. The task checks again before it sends.
                        ConsumerIrManager irManager = (ConsumerIrManager) requireActivity().getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                        if (irManager != null) {
                            try {
                                if (irManager.hasIrEmitter()) {
                                    new IrTransmitTask().execute();
                                    linButtons.setVisibility(View.VISIBLE);
                                    statusText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // A device without an emitter goes to NoIRActivity, and the
                                // confirm buttons stay as they were.
                                openNoIrScreen();
                                return;
                            } catch (Exception ignored) {
                                // falls back to the no-IR screen below
                            }
                        }
                        // Reached when the service is null or hasIrEmitter threw.
                        openNoIrScreen();

                    }
                });

                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (vibrationEnabled) {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }
                        // Depends on PowerCheckActivity having set its static viewPager; it moves
                        // one page forward to the next page in the pager.
                        PowerCheckActivity.viewPager.setCurrentItem(PowerCheckActivity.viewPager.getCurrentItem() + 1);
                    }
                });

                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (vibrationEnabled) {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        }

                        SplashActivity.StartupFlags.skipAppOpenAd = true;

                        if (!premiumPurchased) {
                            Context context;
                            context = requireContext();
                            // The save-and-open steps are wrapped in a Function0 so they can run
                            // at once or be passed to InterstitialCallback with the ad.
                            Function0 openRemote = new Function0() {
                                @Override
                                public final Object invoke() {
                                    AcItem newAcItem = new AcItem();
                                    newAcItem.id = UUID.randomUUID().toString();
                                    newAcItem.brand = brand;
                                    newAcItem.fragment = fragmentName;
                                    newAcItem.name = fragmentName;

                                    ArrayList<AcItem> acList = getSavedDevices();
                                    int index = 0;

                                    if (acList != null) {
                                        boolean found = false;

                                        // An entry matches on both brand and fragment. index
                                        // counts the entries checked before the match. Example: a
                                        // list of [A/x, B/y] and a new B/y gives index 1, so the
                                        // stored item at index 1 is used, keeping its own id and
                                        // name.
                                        for (AcItem acItem : acList) {
                                            if (acItem.brand.equals(newAcItem.brand) &&
                                                    acItem.fragment.equals(newAcItem.fragment)) {
                                                found = true;
                                                break;
                                            }
                                            index++;
                                        }

                                        if (found) {
                                            newAcItem = acList.get(index);
                                        } else {
                                            // A new item is added only when no entry matched, so
                                            // repeated confirmations do not create duplicates.
                                            acList.add(newAcItem);
                                        }
                                    } else {
                                        acList = new ArrayList<>();
                                        acList.add(newAcItem);
                                    }

                                    // The list is saved even when it did not change.
                                    AcStorage.save(acList, requireActivity().getApplicationContext());
                                    FragmentActivity activity = requireActivity();
                                    // PreferenceStore is created lazily as a shared instance the
                                    // first time either branch needs it.
                                    if (PreferenceStore.instance == null) {
                                        PreferenceStore.instance = new PreferenceStore(activity);
                                    }
                                    SharedPreferences.Editor editor = PreferenceStore.instance.preferences.edit();
                                    editor.putBoolean("connectedToDevice", true);
                                    // commit writes to disk synchronously, so the flag is stored
                                    // before this activity finishes.
                                    editor.commit();

                                    Intent intent = new Intent(requireActivity().getApplicationContext(), RemoteActivity.class);
                                    intent.putExtra("AC", newAcItem);
                                    startActivity(intent);
                                    // Finishing the host activity takes this flow off the back
                                    // stack, so Back from the remote screen does not return here.
                                    requireActivity().finish();
                                    return null;
                                }
                            };


                            // With no loaded ad, the remote opens at once.
                            if (InterstitialHolder.interstitialAd == null) {
                                openRemote.invoke();
                            } else {
                                SharedPreferences preferences = context.getSharedPreferences("MyAppPreferences",
                                        Context.MODE_PRIVATE);
                                Intrinsics.checkNotNull(preferences);
                                // Copies the current premium flag into the static
                                // InterstitialHolder field before the ad is shown.
                                InterstitialHolder.isPremiumPurchased = preferences.getBoolean("isPremiumPurchased", false);
                                InterstitialAd interstitialAd = InterstitialHolder.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.setFullScreenContentCallback(new InterstitialCallback(openRemote, context));
                                }
                                interstitialAd = InterstitialHolder.interstitialAd;
                                if (interstitialAd != null) {
                                    // The cast assumes the fragment's context is its host
                                    // Activity.
                                    interstitialAd.show((Activity) context);
                                }
                            }
                            // Non-premium resets adClickCount, while the premium branch increments
                            // it.
                            SplashActivity.StartupFlags.adClickCount = 0;

                        } else {
                            SplashActivity.StartupFlags.adClickCount++;
                            // Repeats the same dedupe, save and navigation steps as openRemote,
                            // but inline and with no ad.
                            AcItem acItem = new AcItem();
                            acItem.id = UUID.randomUUID().toString();
                            acItem.brand = brand;
                            acItem.fragment = fragmentName;
                            acItem.name = fragmentName;

                            ArrayList<AcItem> acItemList = getSavedDevices();
                            if (acItemList != null) {
                                boolean exists = false;
                                int index = 0;

                                for (AcItem item : acItemList) {
                                    if (item.brand.equals(acItem.brand) &&
                                            item.fragment.equals(acItem.fragment)) {
                                        exists = true;
                                        break;
                                    }
                                    index++;
                                }

                                if (exists) {
                                    acItem = acItemList.get(index);
                                } else {
                                    acItemList.add(acItem);
                                }
                            } else {
                                acItemList = new ArrayList<>();
                                acItemList.add(acItem);
                            }


                            AcStorage.save(acItemList, requireActivity().getApplicationContext());
                            FragmentActivity activity = requireActivity();
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = new PreferenceStore(activity);
                            }
                            SharedPreferences.Editor editor = PreferenceStore.instance.preferences.edit();
                            editor.putBoolean("connectedToDevice", true);
                            editor.commit();

                            Intent intent = new Intent(requireActivity().getApplicationContext(), RemoteActivity.class);
                            intent.putExtra("AC", acItem);

                            startActivity(intent);
                            requireActivity().finish();
                        }
                    }
                });
            } catch (SQLException sqlException) {
                // Rethrown unchanged, so a failure to open the database stops view creation.
                throw sqlException;
            }
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        return layoutView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open in onCreateView, so each view lifetime opens and closes the database
        // once.
        dbHelper.close();
    }

    public final void openNoIrScreen() {
        Intent intent = new Intent(getContext(), NoIRActivity.class);
        startActivity(intent);
    }

    /**
     * Inner class that reads the enclosing fragment's frequency and irPattern fields when it runs.
     * It is started from the power button listener.
     */
    public final class IrTransmitTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the task runs; the outer catch swallows it.
                ConsumerIrManager irManager = (ConsumerIrManager) requireContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                if (irManager != null) {
                    try {
                        if (irManager.hasIrEmitter()) {
                            // For example, "38000" sends at a 38000 Hz carrier. transmit takes the
                            // pattern as alternating on and off durations in microseconds.
                            int frequencyHz = Integer.parseInt(frequency);
                            int[] pattern = parseIntArray(irPattern);
                            irManager.transmit(frequencyHz, pattern);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No result is passed on, and onPostExecute is empty, so the UI is not updated when
            // sending finishes or fails.
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
        }
    }
}
