package ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size (not served here): a width and height in dp.
 */
public final class AdSizes {
    public final int width;
    public final int height;

    private AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An inline banner of the given width and at most maxHeight dp high. */
    public static AdSizes getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSizes(width, maxHeight);
    }

    /** An inline banner of the given width, at most as high as the screen. */
    public static AdSizes getInlineAdaptiveSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdSizes(width, (int) (metrics.heightPixels / metrics.density));
    }

    /** A banner anchored to the screen edge: the given width, the standard banner height. */
    public static AdSizes getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSizes(width, 50);
    }
}
