package ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdConfig;
import kotlin.jvm.functions.Function0;

/**
 * Follows one interstitial show. Once the ad is closed, or could not be shown, the used ad is
 * dropped from InterstitialHolder, the next one is loaded unless the holder says premium, and the
 * action the ad stood in front of runs.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final Function0<?> action;
    public final Context context;

    public InterstitialCallback(Function0<?> action, Context context) {
        this.action = action;
        this.context = context;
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
        InterstitialHolder.interstitialAd = null;
        if (!InterstitialHolder.isPremiumPurchased) {
            InterstitialAd.load(context, AdConfig.adUnitId, new AdRequest.Builder().build(), new InterstitialLoadListener());
        }
        action.invoke();
    }
}
