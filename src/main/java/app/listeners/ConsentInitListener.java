/*
 * Handles a failed consent-info update on the splash screen: it logs the form error's code and
 * message, then carries on with startup anyway.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import consent.ConsentInformation;
import consent.FormError;

public final class ConsentInitListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentInitListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Timber.e("initConsentForm ContentValues " + formError.getErrorCode() + ' ' + formError.getMessage());
        // Ads are initialized before remote config is fetched, the same order used when the
        // consent form is dismissed.
        activity.initializeMobileAds();
        activity.fetchRemoteConfig();
    }
}
