package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (not served here): see {@link AdSizeTarget}.
 */
public final class AdBannerView extends AdSizeTarget {
    public AdBannerView(Context context) {
        super(context);
    }
}
