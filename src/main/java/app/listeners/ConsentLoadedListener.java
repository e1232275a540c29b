package app.listeners;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class ConsentLoadedListener implements u7.b_2.a_2 {

    public final SplashActivity activity;

    public ConsentLoadedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(u7.e_2 formError) {
        SplashActivity activity = this.activity;
        int defaultIndex = SplashActivity.DEFAULT_INDEX;
        i4.o0_2.g(activity, "this$0");
        // formError is null on success, so both fields are read null-safely for the log.
        oa.a_2.a.b("loadAndShowConsentFormIfRequired ContentValues " + (formError != null ? Integer.valueOf(formError.a) : null) + ' ' + (formError != null ? formError.b : null));
        // Ads are initialized only when getConsentInfo().b() is true. Remote config is fetched in
        // every case.
        if (activity.getConsentInfo().b()) {
            activity.initializeMobileAds();
        }
        activity.fetchRemoteConfig();
    }
}
