/*
 * Receives a loaded native ad for the settings terms dialog and shows it in the dialog's template
 * view with a white background style.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final SettingActivity activity;
    public final TemplateView templateView;

    public NativeAdLoadedListener(SettingActivity settingActivity, TemplateView templateView) {
        this.activity = settingActivity;
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The activity is read as a plain Activity because only isDestroyed() is needed from it.
        Activity activity = this.activity;
        TemplateView templateView = this.templateView;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The load can finish after the screen is gone. In that case destroy() is called on the ad, and
        // the ad is never bound to a view.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }

        NativeTemplateStyle styles = new NativeTemplateStyle();
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        ColorDrawable background = new ColorDrawable(-1);
        styles.mainBackgroundColor = background;
        // The template is made visible and styled before the ad is set, so it is already styled
        // when the ad is bound.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
