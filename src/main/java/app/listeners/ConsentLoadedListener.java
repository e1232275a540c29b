/*
 * Runs when the splash screen's consent form is dismissed; it logs any form error and then
 * continues startup.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.ralrabex.acremotecontroller.activities.SplashActivity;
import consent.ConsentForm;
import consent.FormError;

public final class ConsentLoadedListener implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashActivity activity;

    public ConsentLoadedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // formError is null when the form closed without error, so both parts of the log print as
        // null; the checks avoid a NullPointerException.
        Timber.e("loadAndShowConsentFormIfRequired ContentValues " + (formError != null ? Integer.valueOf(formError.getErrorCode()) : null) + ' ' + (formError != null ? formError.getMessage() : null));
        // Ads are initialized only when getConsentInfo().canRequestAds() is true. Remote config is fetched in
        // every case.
        if (activity.getConsentInfo().canRequestAds()) {
            activity.initializeMobileAds();
        }
        activity.fetchRemoteConfig();
    }
}
