package ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's base banner view, which is not served here. It keeps
 * the unit id and size it is given and draws nothing; a load needs no network and brings no ad.
 */
public abstract class AdSizeTarget extends FrameLayout {
    private String adUnitId;
    private AdSizes adSize;

    protected AdSizeTarget(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
