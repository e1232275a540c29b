package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import remoteconfig.RemoteConfigSettings;

/**
 * Stand-in for Firebase Remote Config's settings storage (the library is not served here).
 */
public final class ConfigMetadataClient {
    public final SharedPreferences prefs;

    ConfigMetadataClient(Context context) {
        this.prefs = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
    }
}
