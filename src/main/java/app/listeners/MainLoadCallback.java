/*
 * A stateless consent-form dismissal listener that does nothing with the result.
 */
package app.listeners;

import com.ralrabex.acremotecontroller.activities.MainActivity;
import consent.ConsentForm;
import consent.FormError;

public final class MainLoadCallback implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * One shared instance suffices because the listener holds no state.
     */
    public static final MainLoadCallback instance = new MainLoadCallback();

    @Override
    public final void onConsentFormDismissed(FormError result) {
        // The result is ignored
    }
}
