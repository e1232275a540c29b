package app.listeners;

import com.ralrabex.acremotecontroller.activities.SplashActivity;

public final class ConsentInitListener implements u7.c_2.a_2 {
    public final SplashActivity activity;

    public ConsentInitListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(u7.e_2 formError) {
        SplashActivity activity = this.activity;
        int defaultIndex = SplashActivity.DEFAULT_INDEX;
        i4.o0_2.g(activity, "this$0");
        // formError is read without a null check, so it must not be null here. Ads and remote
        // config start regardless of the error.
        oa.a_2.a.b("initConsentForm ContentValues " + formError.a + ' ' + formError.b);
        activity.initializeMobileAds();
        activity.fetchRemoteConfig();
    }
}
