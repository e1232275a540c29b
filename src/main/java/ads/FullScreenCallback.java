package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ralrabex.acremotecontroller.AppOpenManager;

/**
 * Follows the app open ad on screen: isAdShowing is true while it shows. When it is closed or
 * fails to show, the flag is cleared, the used ad is dropped and the next one is loaded.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public FullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        afterAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        afterAd();
    }

    private void afterAd() {
        AppOpenManager.isAdShowing = false;
        appOpenManager.appOpenAd = null;
        appOpenManager.loadAd();
    }
}
