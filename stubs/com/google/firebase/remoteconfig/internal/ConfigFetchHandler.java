package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import configdata.ConfigData;

/**
 * Stand-in for Firebase Remote Config's fetch handler (the library is not served here). There is
 * no server: every fetch completes at once with nothing new.
 */
public final class ConfigFetchHandler {
    /** Twelve hours, used when no minimum fetch interval is stored. */
    public static final long DEFAULT_INTERVAL = 43200L;

    public final ConfigMetadataClient storage;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigFetchHttpClient httpClient = new ConfigFetchHttpClient();
    public final Executor executor;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.storage = new ConfigMetadataClient(context);
        this.executor = executor;
    }

    /**
     * Completes with null: no new config was fetched.
     */
    public Task<ConfigData> fetch(long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        return Tasks.forResult(null);
    }
}
