package app.listeners;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.SplashActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

// Shows the loaded native ad in the template, or releases it if the activity is gone.
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final SplashActivity activity;
    public final TemplateView templateView;

    public NativeAdLoadListener(SplashActivity activity, TemplateView templateView) {
        this.activity = activity;
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity activity = this.activity;
        TemplateView templateView = this.templateView;
        // An ad that arrives after the activity is destroyed is released with destroy() instead of being
        // attached to its template.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // The template is made visible and styled before the ad is attached.
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.mainBackgroundColor = new ColorDrawable(-1);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
