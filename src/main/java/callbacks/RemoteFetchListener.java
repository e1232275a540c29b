package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import app.listeners.SplashProceedRunnable;
import config.AdConfig;
import remoteconfig.RemoteConfigInstance;

/**
 * Runs when the remote config was fetched and activated. It copies the values into AdConfig, each
 * read under the key of the same name as its field (the defaults are in
 * res/xml/remote_config_defaults.xml), then lets the splash go on to the next screen.
 */
public final class RemoteFetchListener implements OnSuccessListener<Boolean> {
    public final RemoteConfigInstance remoteConfig;
    public final SplashActivity activity;

    public RemoteFetchListener(RemoteConfigInstance remoteConfig, SplashActivity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Boolean activated) {
        AdConfig.adsEnabled = remoteConfig.getBoolean("adsEnabled");
        AdConfig.bannerAdsEnabled = remoteConfig.getBoolean("bannerAdsEnabled");
        AdConfig.nativeAdEnabled = remoteConfig.getBoolean("nativeAdEnabled");
        AdConfig.bannerAdUnitId = remoteConfig.getString("bannerAdUnitId");
        AdConfig.inlineAdUnitId = remoteConfig.getString("inlineAdUnitId");
        AdConfig.adUnitId = remoteConfig.getString("adUnitId");
        AdConfig.appOpenAdUnitId = remoteConfig.getString("appOpenAdUnitId");
        AdConfig.nativeAdUnitId = remoteConfig.getString("NATIVE_AD_UNIT_ID");
        activity.handler.post(new SplashProceedRunnable(activity));
    }
}
