package consent;

/**
 * Stand-in for the User Messaging Platform's consent form (the library is not served here). The
 * stand-in never needs a form, so only the dismissed listener is kept.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** formError is null when the form closed (or was not needed) without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
