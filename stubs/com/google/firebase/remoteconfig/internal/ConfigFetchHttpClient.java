package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's backend client (the library is not served here). There is
 * no installation service, so the token task completes at once without a token.
 */
public final class ConfigFetchHttpClient {

    public Task<String> getToken() {
        return Tasks.forResult(null);
    }
}
