package callbacks;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.listeners.ConsentLoadedListener;
import consent.ConsentInformation;
import consentcore.ConsentEntryPoint;

// Once the consent information is up to date, loads and shows the consent form if it is
// required; ConsentLoadedListener then goes on with ads and remote config.
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentEntryPoint.loadAndShowConsentFormIfRequired(activity, new ConsentLoadedListener(activity));
    }
}
