package app.viewmodel;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import client.FlagRegistry;
import client.PairReceiver;
import client.SplitSettings;
import client.ValueHolder;

import common.MessageLog;

import component.ProvidedComponent;

import inject.InstanceProvider;

import internal.BuilderAction;
import internal.ContextClient;
import internal.DispatchException;
import internal.EngineEvent;
import internal.EngineOwner;
import internal.ErrorInfoFactory;
import internal.ErrorListener;
import internal.EventHandler;
import internal.Flags;
import internal.InstanceSource;
import internal.ItemHandler;
import internal.LimitResponse;
import internal.LimitState;
import internal.LimitTracker;
import internal.MediaParams;
import internal.OutcomeCallback;
import internal.Params;
import internal.ParamsBuilder;
import internal.ResponseLimits;
import internal.ResultHandler;
import internal.SplitIterator;
import internal.SplitStrategy;
import internal.ValueListener;

import java.util.Iterator;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsV3JsonTransform;

/**
 * One class serves many callback interfaces. `kind` picks the behaviour in get and accept, and
 * `target` is cast to whatever type that path expects, so a mismatched kind and target pair fails
 * with ClassCastException.
 */
public final class TaskDispatcher implements InstanceSource, EventHandler, OutcomeCallback, BuilderAction, ItemHandler, SplitStrategy, ResultHandler, InstanceProvider {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // Kind 8 wraps target as a Context. Any other kind treats target as an InstanceProvider
        // and rejects a null result.
        switch (kind) {
            case 8:
                Context context = (Context) target;
                return new ContextClient(context);
            default:
                ProvidedComponent databaseHelper = (ProvidedComponent) ((InstanceProvider) target).get();
                checks.ProvisionChecks.checkNotNull(databaseHelper);
                return databaseHelper;
        }
    }

    public final settings.Settings parseSettings(JSONObject settingsJson) throws JSONException {
        // getInt throws JSONException if settings_version is absent or not numeric.
        int settingsVersion = settingsJson.getInt("settings_version");
        settings.SettingsJsonTransform transform;
        // Only version 3 has its own transform. Any other version is logged and falls back to
        // default values instead of failing.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion
                    + ". Using default settings values.", null);
            transform = new settings.DefaultSettingsJsonTransform();
        } else {
            transform = new SettingsV3JsonTransform();
        }
        return transform.fromJson((deps.SettingsDependency) target, settingsJson);
    }

    @Override
    public final void handleError(Throwable throwable) {
        // Limits change only while the LIMIT_SYNC flag is on; otherwise the error is ignored.
        if (((Boolean) FlagRegistry.instance.reader.read(Flags.LIMIT_SYNC)).booleanValue() != false) {
            Matcher errorMatcher = LimitTracker.LIMIT_PATTERN.matcher(throwable.getMessage());
            if (errorMatcher.matches()) {
                String maxImagesStr = errorMatcher.group(1);
                LimitState settingsHolder = ((LimitTracker) target).limits;
                int maxImages = Integer.parseInt(maxImagesStr);
                // The count is written under countLock so readers holding that lock see either the
                // old or the new value.
                synchronized (settingsHolder.countLock) {
                    settingsHolder.count = maxImages;
                }
            }
        }
    }

    @Override
    public final void handle(Object event) {
        LimitResponse mediaSettings = (LimitResponse) event;
        if (((Boolean) FlagRegistry.instance.reader.read(Flags.LIMIT_SYNC)).booleanValue() != false) {
            LimitState settingsHolder = ((LimitTracker) target).limits;
            int maxImages = ((ResponseLimits) mediaSettings.body.payload).count;
            synchronized (settingsHolder.countLock) {
                settingsHolder.count = maxImages;
            }

            // Count and size use separate locks and are written one after the other, so a reader
            // can briefly see the new count with the old size.
            LimitState settingsHolder2 = ((LimitTracker) target).limits;
            long maxSize = ((ResponseLimits) mediaSettings.body.payload).size;
            synchronized (settingsHolder2.sizeLock) {
                settingsHolder2.size = maxSize;
            }
        }
    }

    @Override
    public final void configure(ParamsBuilder paramsBuilder) {
        MediaParams mediaParams = (MediaParams) target;
        // The builder is made mutable before its instance is read and written.
        paramsBuilder.ensureMutable();
        Params paramsInstance = (Params) paramsBuilder.instance;
        Params.setMediaParams(paramsInstance, mediaParams);
    }

    @Override
    public final void accept(Object listener) {
        // Kind 1 releases the engine and ignores the event. Kind 2 reports the stored exception
        // message with code 12. Kind 5 forwards both strings of the pair. Any other kind passes on
        // the holder's value.
        switch (kind) {
            case 1:
                EngineEvent schedulingInfo = (EngineEvent) listener;
                MessageLog.write("Releasing engine reference.");
                ((EngineOwner) target).engine.release();
            return;
            case 2:
                DispatchException cds = (DispatchException) target;
                ((ErrorListener) listener).onError(ErrorInfoFactory.create(12, cds.getMessage(), null));
            return;
            case 5:
                Pair<String, String> formData = (Pair<String, String>) target;
                ((PairReceiver) listener).receive((String) formData.first, (String) formData.second);
            return;
            default:
                ValueHolder workerParams = (ValueHolder) target;
                ((ValueListener) listener).onValue(workerParams.value);
            return;
        }
    }

    @Override
    public final Iterator iterate(SplitSettings regexMatcher, CharSequence charSequence) {
        // Each call returns a new iterator, with this dispatcher as the split strategy.
        return new SplitIterator(this, regexMatcher, charSequence);
    }
}
