package app.listeners;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdLoadedListener implements n4.b_2.c_2 {

    public final SettingActivity activity;
    public final TemplateView templateView;

    public NativeAdLoadedListener(SettingActivity settingActivity, TemplateView templateView) {
        this.activity = settingActivity;
        this.templateView = templateView;
    }

    @Override
    public final void a(n4.b_2 nativeAd) {
        Activity activity = this.activity;
        TemplateView templateView = this.templateView;
        int requestCode = SettingActivity.REQUEST_CODE;
        i4.o0_2.g(activity, "this$0");

        // The load can finish after the screen is gone. In that case a() is called on the ad, and
        // the ad is never bound to a view.
        if (activity.isDestroyed()) {
            nativeAd.a();
            return;
        }

        k3.a_2 styles = new k3.a_2();
        // -1 is opaque white (0xFFFFFFFF), used as the template background.
        ColorDrawable background = new ColorDrawable(-1);
        styles.a = background;
        // The template is made visible only once an ad has actually arrived.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
