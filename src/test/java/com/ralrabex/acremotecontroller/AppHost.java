package com.ralrabex.acremotecontroller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays Android's part for the app under Robolectric: starts the activities that the app asks for
 * (the ones of this package), keeps them in a back stack with their lifecycle, lets the main
 * looper run, and notes each activity that comes to the front and each dialog shown. It taps
 * nothing.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> events = new ArrayList<>();
    /** Intents for other apps (store, mail, chooser...), which no activity here answers. */
    public final List<Intent> outsideIntents = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Dialog> seenDialogs = Collections.newSetFromMap(new IdentityHashMap<>());
    private final boolean print;

    public AppHost(boolean print) {
        this.print = print;
        // Background work (AsyncTask) runs at once, so each step sees its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // CountDownTimers tick on the main looper as on a device (Robolectric's shadow would
        // otherwise never tick them).
        System.setProperty("robolectric.useRealCountDownTimer", "true");
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        ActivityController<? extends Activity> top = top();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
        }
        if (top != null && !top.get().isFinishing()) {
            top.pause();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        note("activity " + type.getSimpleName());
        if (top != null && !top.get().isDestroyed()) {
            top.stop();
        }
        return controller.get();
    }

    public Activity front() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    /** How many activities of the type are alive (started and not finishing) in the back stack. */
    public long alive(Class<? extends Activity> type) {
        return stack.stream().filter(c -> type.isInstance(c.get()) && !c.get().isFinishing()).count();
    }

    /**
     * Creates the manifest's content providers, as Android does when it starts the app's process
     * (Robolectric's runner leaves them out).
     */
    public void installProviders() {
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(
                    app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (android.content.pm.ProviderInfo provider : info.providers) {
                    Robolectric.setupContentProvider(
                            Class.forName(provider.name).asSubclass(android.content.ContentProvider.class),
                            provider.authority);
                }
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app (Home): the front activity is paused and stopped. */
    public void leave() {
        top().pause().stop();
        note("left the app");
    }

    /** The user comes back to the app: the front activity starts and resumes again. */
    public void comeBack() {
        top().restart().start().resume();
        note("activity " + front().getClass().getSimpleName());
    }

    /** Lets the main looper run for the given time, a tenth of a second at a time. */
    public void run(long millis) {
        for (long done = 0; done < millis; done += 100) {
            IdentityHashMap<ActivityController<? extends Activity>, Activity> finishing = new IdentityHashMap<>();
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) {
                    finishing.put(c, c.get());
                }
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // An activity that finishes and then asks to be recreated is relaunched by Robolectric
            // as a live instance; Android ends that instance too, its record being finished.
            for (java.util.Map.Entry<ActivityController<? extends Activity>, Activity> e : finishing.entrySet()) {
                if (e.getKey().get() != e.getValue()) {
                    e.getKey().get().finish();
                }
            }
            follow();
        }
    }

    /**
     * Draws the front window and the dialog over it once, as the display does each frame (Robolectric
     * draws none), so that scrolls and animations that advance when drawn (ViewPager pages) move on.
     */
    public void drawFrame() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        front().getWindow().getDecorView().draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                changed = true;
                if (next.getComponent() != null
                        && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    start(next);
                } else {
                    outsideIntents.add(next);
                    note("intent " + next.getAction() + " " + next.getDataString());
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    c.pause().stop().destroy();
                    stack.remove(i);
                    ActivityController<? extends Activity> top = top();
                    if (wasTop && top != null && !top.get().isFinishing()) {
                        top.restart().start().resume();
                        note("activity " + top.get().getClass().getSimpleName());
                    }
                }
            }
            ShadowLooper.idleMainLooper();
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (seenDialogs.add(dialog)) {
                note("dialog " + describe(dialog));
            }
        }
    }

    /** The dialog showing last, or null when none is. */
    public Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The dialog's class and the first text it shows, e.g. "Dialog: Choose language". */
    private String describe(Dialog dialog) {
        TextView text = firstText(dialog.getWindow().getDecorView());
        return dialog.getClass().getSimpleName() + (text == null ? "" : ": " + text.getText());
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void note(String event) {
        events.add(event);
        if (print) {
            System.out.println(event);
        }
    }

    /** Draws the front activity and the dialog showing over it into a PNG. */
    public File screenshot(File file) throws IOException {
        View root = front().getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
