/*
 * Drives the app's core screens under Robolectric through AppHost, with a shadow standing in for
 * the IR emitter. Each test starts an activity, clicks its views and lets queued work run with
 * host.run. It then checks the front activity, the IR codes the shadow captured and what AcStorage
 * holds. Expected codes are read from the shipped remotes.db by fragment and button name, so the
 * assertions follow the data rather than literals. setUp resets the shadow's static state and the
 * app's static ad fields before each test, because statics outlive a single test.
 */
package com.ralrabex.acremotecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrabex.acremotecontroller.activities.ACListActivity;
import com.ralrabex.acremotecontroller.activities.MainActivity;
import com.ralrabex.acremotecontroller.activities.NoIRActivity;
import com.ralrabex.acremotecontroller.activities.PowerCheckActivity;
import com.ralrabex.acremotecontroller.activities.RemoteActivity;
import com.ralrabex.acremotecontroller.activities.SavedAcActivity;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.InterstitialHolder;
import app.listeners.AcListTypeToken;
import app.model.AcItem;
import app.util.AcStorage;

/** Find an AC, test its power code, save it, use the remote; and the no-IR screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CoreJobsTest.IrEmitter.class)
public class CoreJobsTest {
    /** The device's IR emitter: Robolectric has no ConsumerIrManager of its own. */
    @Implements(ConsumerIrManager.class)
    public static class IrEmitter {
        /**
         * Static so a test can switch the emitter off before an activity asks the manager; setUp
         * sets it back to true each time.
         */
        static boolean present;
        /**
         * Each transmit call appends one entry: the frequency, a space, then the pattern as
         * Arrays.toString. Whole lists are compared against strings built by code().
         */
        static final List<String> sent = new ArrayList<>();

        /**
         * A no-op constructor, so the manager can be created without any platform state.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected boolean hasIrEmitter() {
            return present;
        }

        @Implementation
        protected void transmit(int frequency, int[] pattern) {
            sent.add(frequency + " " + Arrays.toString(pattern));
        }
    }

    private AppHost host;

    @Before
    public void setUp() {
        // Every one of these is static, so a value left by one test would leak into the next;
        // hence the reset before each test.
        IrEmitter.present = true;
        IrEmitter.sent.clear();
        SplashActivity.StartupFlags.adClickCount = 0;
        InterstitialHolder.interstitialAd = null;
        host = new AppHost(false);
    }

    // Job 1
    @Test
    public void acListFiltersWhateverTheCaseAndOpensTheTappedBrand() {
        // The search card opens the brand list; the 200 ms run lets the transition and the list
        // load finish before front() is read.
        host.start(new Intent(host.app, MainActivity.class)).findViewById(R.id.searchCV).performClick();
        host.run(200);
        ACListActivity list = (ACListActivity) host.front();
        // Unfiltered, the list holds these five brands in alphabetical order.
        assertEquals(Arrays.asList("Daikin", "Gree", "Haier", "LG", "Samsung"), list.adapter.items);

        ((SearchView) list.findViewById(R.id.search_view)).setQuery("AI", false);
        host.run(200);
        // The upper-case query "AI" keeps Daikin and Haier, whose names hold "ai" in lower case,
        // so the filter ignores case.
        assertEquals(Arrays.asList("Daikin", "Haier"), list.adapter.items);

        // Row 1 of the filtered list is Haier, and that brand reaches PowerCheckActivity as the
        // ac_name extra.
        tapRow(list.findViewById(R.id.recAc), 1);
        assertTrue(host.front() instanceof PowerCheckActivity);
        assertEquals("Haier", host.front().getIntent().getStringExtra("ac_name"));
    }

    // Job 2
    @Test
    public void powerCheckSendsEachPageAndYesSavesTheRemoteAndOpensIt() {
        // Daikin gets three pages; page 0 sends Daikin 1's codes and page 1 Daikin 2's.
        PowerCheckActivity check = openPowerCheck("Daikin");
        assertEquals(3, PowerCheckActivity.viewPager.getAdapter().getCount());

        // Power on page 0 sends Daikin 1's Power code and reveals the yes/no buttons.
        page(check, 0).findViewById(R.id.btn_power).performClick();
        host.run(200);
        assertEquals(Arrays.asList(code("Daikin 1", "Power")), IrEmitter.sent);
        assertEquals(View.VISIBLE, page(check, 0).findViewById(R.id.lin_btns).getVisibility());

        // No moves the pager on to the next page.
        page(check, 0).findViewById(R.id.btn_no).performClick();
        host.run(200);
        assertEquals(1, PowerCheckActivity.viewPager.getCurrentItem());
        page(check, 1).findViewById(R.id.btn_power).performClick();
        // Yes right after Power saves that page's remote. The second captured code is Daikin 2's
        // PowerOn, and the saved item carries brand Daikin with fragment and name Daikin 2.
        page(check, 1).findViewById(R.id.btn_yes).performClick();
        host.run(200);

        assertEquals(code("Daikin 2", "PowerOn"), IrEmitter.sent.get(1));
        ArrayList<AcItem> saved = saved();
        assertEquals(1, saved.size());
        assertEquals("Daikin/Daikin 2/Daikin 2", saved.get(0).brand + "/" + saved.get(0).fragment + "/" + saved.get(0).name);
        // Saving finishes the check screen and opens RemoteActivity for the remote just confirmed.
        assertTrue(check.isDestroyed());
        assertTrue(host.front() instanceof RemoteActivity);
        assertEquals("Daikin 2", ((RemoteActivity) host.front()).acUnit.fragment);

        // Turned while loading, the first screen's load ends after the new screen's own.
        List<Runnable> loads = new ArrayList<>();
        // From here each async load is queued in loads instead of running, so the test chooses
        // their order. Index 0 is the first screen's load and index 1 the recreated screen's.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<PowerCheckActivity> turned = Robolectric.buildActivity(PowerCheckActivity.class,
                new Intent(host.app, PowerCheckActivity.class).putExtra("ac_name", "LG")).setup().recreate();
        // Runs the recreated screen's load first and the first screen's last, so the stale one
        // finishes late.
        loads.get(1).run();
        loads.get(0).run();
        host.run(200);
        // viewPager is static and shared by both instances. The late stale load must not install
        // its adapter, so the pager still holds the turned screen's own adapter.
        assertTrue(PowerCheckActivity.viewPager.getAdapter() == turned.get().adapter);
    }

    // Job 3: the full-state remote
    @Test
    public void remoteSendsPowerTemperatureFanModeAndGridCodes() {
        // Daikin 2 is a full-state remote: each press sends one code that names the whole state.
        Activity remote = openRemote("Daikin", "Daikin 2");
        remote.findViewById(R.id.btn_on).performClick();
        remote.findViewById(R.id.btn_off).performClick();
        remote.findViewById(R.id.btn_plus_temp).performClick();
        remote.findViewById(R.id.btn_plus_fan).performClick();
        remote.findViewById(R.id.btn_mode).performClick();
        remote.findViewById(R.id.btn_minus_fan).performClick();
        remote.findViewById(R.id.btn_minus_temp).performClick();
        tapCommand(remote, "FAN_HIGH");
        tapCommand(remote, "Swing");
        host.run(200);

        // Trace from 16, fan 1, mode C. On and Off send their own codes. Plus temp gives 17_F_1_C,
        // and plus fan moves the middle number to 2. Mode turns C into H. Minus fan and minus temp
        // step back to 1 and 16. The FAN_HIGH grid item sets the fan to 3 while keeping 16 and H,
        // and Swing sends its own code.
        assertEquals(Arrays.asList(code("Daikin 2", "PowerOn"), code("Daikin 2", "PowerOff"),
                code("Daikin 2", "17_F_1_C"), code("Daikin 2", "17_F_2_C"), code("Daikin 2", "17_F_2_H"),
                code("Daikin 2", "17_F_1_H"), code("Daikin 2", "16_F_1_H"), code("Daikin 2", "16_F_3_H"),
                code("Daikin 2", "Swing")), IrEmitter.sent);
        // A full-state remote shows the fan card, and the temperature counter ends at 16.
        assertEquals(View.VISIBLE, remote.findViewById(R.id.card_fan).getVisibility());
        assertEquals("16", ((TextView) remote.findViewById(R.id.temp_count)).getText().toString());
    }

    /** 20 and 30 degrees, the 16..30 bounds, and the relative codes that replace stepping. */
    @Test
    public void temperatureCodesCoverEveryDegreeAndStayWithinBounds() {
        // LG 2 has one code per degree, starting from 16.
        Activity perDegree = openRemote("LG", "LG 2");
        for (int i = 0; i < 15; i++) {
            perDegree.findViewById(R.id.btn_plus_temp).performClick();
        }
        host.run(200);
        // Press i sends T_(17+i), so index 3 is 20 and index 13 is 30. Index 14 is a press at the
        // upper bound, which resends T_30 instead of going past it.
        assertEquals(code("LG 2", "T_20"), IrEmitter.sent.get(3));
        assertEquals(code("LG 2", "T_30"), IrEmitter.sent.get(13));
        assertEquals(code("LG 2", "T_30"), IrEmitter.sent.get(14));
        assertEquals("30", ((TextView) perDegree.findViewById(R.id.temp_count)).getText().toString());

        IrEmitter.sent.clear();
        // For Daikin 2, minus at 16 still sends 16_F_1_C, so the floor holds. The next fourteen
        // presses climb 17..30, putting 20 at index 4 and 30 at index 14.
        Activity fullState = openRemote("Daikin", "Daikin 2");
        fullState.findViewById(R.id.btn_minus_temp).performClick();
        for (int i = 0; i < 14; i++) {
            fullState.findViewById(R.id.btn_plus_temp).performClick();
        }
        host.run(200);
        assertEquals(code("Daikin 2", "16_F_1_C"), IrEmitter.sent.get(0));
        assertEquals(code("Daikin 2", "20_F_1_C"), IrEmitter.sent.get(4));
        assertEquals(code("Daikin 2", "30_F_1_C"), IrEmitter.sent.get(14));

        IrEmitter.sent.clear();
        // Gree 1 uses relative codes: plus and minus send Temp+ and Temp-, and the temperature
        // counter is hidden.
        Activity relative = openRemote("Gree", "Gree 1");
        relative.findViewById(R.id.btn_plus_temp).performClick();
        relative.findViewById(R.id.btn_minus_temp).performClick();
        host.run(200);
        assertEquals(Arrays.asList(code("Gree 1", "Temp+"), code("Gree 1", "Temp-")), IrEmitter.sent);
        assertEquals(View.GONE, relative.findViewById(R.id.temp_count).getVisibility());
    }

    /** Yes on a remote already saved keeps one entry; another brand's remote is added. */
    @Test
    public void powerCheckSavesEachBrandAndRemoteOnce() {
        // Gree twice, then Haier, each confirmed with Yes on page 0 without pressing Power first.
        for (String brand : new String[] {"Gree", "Gree", "Haier"}) {
            PowerCheckActivity check = openPowerCheck(brand);
            page(check, 0).findViewById(R.id.btn_yes).performClick();
            host.run(200);
        }
        ArrayList<AcItem> saved = saved();
        // The second Gree confirmation adds nothing, so two entries remain in the order they were
        // saved.
        assertEquals(2, saved.size());
        assertEquals("Gree 1", saved.get(0).fragment);
        assertEquals("Haier 1", saved.get(1).fragment);
    }

    // Job 4
    @Test
    public void savedAcsOpenTheirRemoteAndDeleteExactlyTheCheckedOnes() {
        // Outside edit mode the adapter holds one row besides the three ACs (four items), and Gree
        // 2, the second AC, lands at row 2.
        AcStorage.save(new ArrayList<>(Arrays.asList(ac("Daikin", "Daikin 1"), ac("Gree", "Gree 2"), ac("LG", "LG 3"))), host.app);
        SavedAcActivity screen = (SavedAcActivity) host.start(new Intent(host.app, SavedAcActivity.class));
        host.run(200);
        RecyclerView list = screen.findViewById(R.id.recMain);
        assertEquals("Gree 2", ((TextView) row(list, 2).findViewById(R.id.ac_name)).getText().toString());

        tapRow(list, 2);
        assertTrue(host.front() instanceof RemoteActivity);
        assertEquals("Gree 2", ((RemoteActivity) host.front()).acUnit.fragment);
        host.front().finish();
        host.run(200);

        screen.findViewById(R.id.editTV).performClick();
        host.run(200);
        // In edit mode rows 0 to 2 carry checkboxes. As the later delete of rows 0 and 2 shows,
        // they map straight to the three ACs.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.checkbox).getVisibility());
        ((CheckBox) row(list, 1).findViewById(R.id.checkbox)).setChecked(true);
        // Cancel leaves edit mode: Edit reappears, Delete hides, and the item count is back to
        // four.
        screen.findViewById(R.id.cancelTV).performClick();
        host.run(200);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.editTV).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.deleteTV).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());

        // Cancel dropped the tick: the next Edit shows every box empty.
        screen.findViewById(R.id.editTV).performClick();
        host.run(200);
        for (int i = 0; i < 3; i++) {
            assertFalse(((CheckBox) row(list, i).findViewById(R.id.checkbox)).isChecked());
        }
        ((CheckBox) row(list, 0).findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) row(list, 2).findViewById(R.id.checkbox)).setChecked(true);
        // Rows 0 and 2 are Daikin 1 and LG 3, so one item remains.
        screen.findViewById(R.id.deleteTV).performClick();
        host.run(200);
        assertEquals(1, list.getAdapter().getItemCount());

        // A new screen reads storage again, which shows the delete was written through AcStorage
        // and not only dropped from the adapter.
        screen.finish();
        host.run(200);
        SavedAcActivity again = (SavedAcActivity) host.start(new Intent(host.app, SavedAcActivity.class));
        host.run(200);
        assertEquals(1, again.savedAcs.size());
        assertEquals("Gree 2", again.savedAcs.get(0).fragment);
    }

    /** The empty state; and in a list longer than the screen a check survives scrolling, so Delete takes that AC. */
    @Test
    public void savedAcsShowTheEmptyStateAndDeleteTheCheckedOneOfALongList() {
        // With nothing saved, the empty message shows and Edit is hidden.
        SavedAcActivity screen = (SavedAcActivity) host.start(new Intent(host.app, SavedAcActivity.class));
        host.run(200);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noAc).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.editTV).getVisibility());
        screen.finish();

        ArrayList<AcItem> many = new ArrayList<>();
        // Thirty rows run past the screen. Scrolling to 0 and back to 25 moves row 25 off screen
        // and on again, so its tick must be kept outside the row view to reach Delete.
        for (int i = 0; i < 30; i++) {
            many.add(ac("LG", "LG " + i));
        }
        AcStorage.save(many, host.app);
        screen = (SavedAcActivity) host.start(new Intent(host.app, SavedAcActivity.class));
        host.run(200);
        screen.findViewById(R.id.editTV).performClick();
        host.run(200);
        RecyclerView list = screen.findViewById(R.id.recMain);
        ((CheckBox) row(list, 25).findViewById(R.id.checkbox)).setChecked(true);
        list.scrollToPosition(0);
        host.run(200);
        list.scrollToPosition(25);
        host.run(200);
        screen.findViewById(R.id.deleteTV).performClick();

        ArrayList<AcItem> left = saved();
        // Only LG 25 went, leaving 29 of 30.
        assertEquals(29, left.size());
        for (AcItem item : left) {
            assertFalse(item.fragment.equals("LG 25"));
        }

        // All removed elsewhere: coming back shows the empty state and no old rows.
        AcStorage.save(new ArrayList<>(), host.app);
        // leave and comeBack take the screen through being left and resumed. It then reloads the
        // now empty storage: the empty message shows and no child rows are left.
        host.leave();
        host.comeBack();
        host.run(200);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noAc).getVisibility());
        assertEquals(0, list.getChildCount());
    }

    // Job 5, reached from the power check of a device without an IR emitter
    @Test
    public void withoutEmitterPowerOpensNoIrWhichExplainsIrAndLinksAnExternalOne() {
        // With no emitter, Power transmits nothing and opens NoIRActivity instead.
        IrEmitter.present = false;
        PowerCheckActivity check = openPowerCheck("LG");
        page(check, 0).findViewById(R.id.btn_power).performClick();
        host.run(200);
        assertTrue(IrEmitter.sent.isEmpty());
        assertTrue(host.front() instanceof NoIRActivity);
        Activity noIr = host.front();

        // The what-is-IR button shows a dialog that OK dismisses.
        noIr.findViewById(R.id.btn_what_ir).performClick();
        host.run(200);
        Dialog dialog = host.showingDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());

        // No activity resolves the link yet, so the app shows a toast and nothing leaves the app.
        noIr.findViewById(R.id.btn_use_external_ir).performClick();
        host.run(200);
        assertEquals("No app found to handle this action", ShadowToast.getTextOfLatestToast());
        assertTrue(host.outsideIntents.isEmpty());

        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://www.amazon.com/ir-blaster-android-phone/s?k=ir+blaster+for+android+phone"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A ResolveInfo registered for exactly this VIEW intent makes it resolvable, so the second
        // tap sends it out with the same URI.
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(link, browser);
        noIr.findViewById(R.id.btn_use_external_ir).performClick();
        host.run(200);
        assertEquals(link.getData(), host.outsideIntents.get(0).getData());
    }

    /**
     * Passes the brand as ac_name and waits 300 ms so the pager's pages exist before page() looks
     * them up.
     */
    private PowerCheckActivity openPowerCheck(String brand) {
        PowerCheckActivity check = (PowerCheckActivity) host.start(
                new Intent(host.app, PowerCheckActivity.class).putExtra("ac_name", brand));
        host.run(300);
        return check;
    }

    private Activity openRemote(String brand, String fragment) {
        // RemoteActivity receives the whole AcItem as the AC extra.
        Activity remote = host.start(new Intent(host.app, RemoteActivity.class).putExtra("AC", ac(brand, fragment)));
        host.run(300);
        return remote;
    }

    /**
     * Uses the fragment as id and name too, matching how the save assertions compare brand,
     * fragment and name.
     */
    private static AcItem ac(String brand, String fragment) {
        AcItem item = new AcItem();
        item.id = fragment;
        item.brand = brand;
        item.fragment = fragment;
        item.name = fragment;
        return item;
    }

    private ArrayList<AcItem> saved() {
        // Reads what AcStorage persisted, with AcListTypeToken supplying the list type.
        return AcStorage.load(new AcListTypeToken().getType(), host.app);
    }

    /** The view of the power check page at this position. */
    private static View page(FragmentActivity activity, int position) {
        // Finds the page by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>, so only pages already created are found.
        // requireView throws if the page has no view.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).requireView();
    }

    private static View row(RecyclerView list, int position) {
        // Fails with the row number when no holder is laid out at that position, rather than with
        // a null pointer later.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        host.run(200);
    }

    private void tapCommand(Activity remote, String name) {
        // Searches the command grid by label and clicks the first match. It does not wait, so
        // callers run the host afterwards.
        RecyclerView grid = remote.findViewById(R.id.rec_modes);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (((TextView) row(grid, i).findViewById(R.id.command_name)).getText().toString().equals(name)) {
                row(grid, i).performClick();
                return;
            }
        }
        // Reached only when no label in the grid matches.
        throw new AssertionError("no grid item " + name);
    }

    /** What the transmitter receives for this button of this remote, as the shipped data holds it. */
    private static String code(String fragment, String button) {
        // A relative path into the source tree, opened read-only, so it resolves against the
        // test's working directory.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/remotes.db", null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT frequency, main_frame FROM remote WHERE fragment = ? AND button_fragment = ?",
                new String[] {fragment, button})) {
            // Fails naming the fragment and button when the database has no such row.
            assertTrue(fragment + " " + button, cursor.moveToFirst());
            // Frequency, a space and main_frame, the same shape IrEmitter records for a transmit.
            return cursor.getString(0) + " " + cursor.getString(1);
        } finally {
            db.close();
        }
    }
}
