package consentcore;

import android.app.Activity;
import android.content.Context;

import consent.ConsentForm;
import consent.ConsentInformation;

/**
 * Stand-in for the User Messaging Platform's entry point (the library is not served here). There
 * is no consent server: consent is never required, so no form is shown and each form request
 * reports at once that it was dismissed without an error.
 */
public final class ConsentEntryPoint {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    private ConsentEntryPoint() {
    }

    public static ConsentEntryPoint forContext(Context context) {
        return new ConsentEntryPoint();
    }

    /** One consent state per process, as in the library. */
    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
