package compat;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.SplashActivity;

import ads.AdRequest;
import app.listeners.DialogShowRunnable;
import app.listeners.DismissAndOnBoardingClickListener;
import app.listeners.EmptyResultCallback;
import app.listeners.NativeAdLoadListener;
import app.listeners.WebsiteClickListener;
import config.AdConfig;

/**
 * Posted by SplashActivity.navigateAfterDelay on the second launch, with kind 2 (the terms step,
 * the only kind it posts). It shows the full-screen terms dialog with its native ad; the link opens
 * the terms page, as from Settings, and the accept button goes on to OnBoarding. "secondTime" in
 * "PREFERENCEsecondTime" is cleared once the dialog is up, as FirstRunLanguageDialogRunnable clears
 * "firstTime", so the next launch takes the returning-user branch.
 */
public final class TermsDialogRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public TermsDialogRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        Dialog dialog = new Dialog(activity);
        // The terms must be accepted to go on, so back does not close the dialog.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_terms_condition, null, false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        TemplateView templateView = view.findViewById(R.id.my_template);
        RelativeLayout nativeAdView = view.findViewById(R.id.nativeAdView);
        TextView acceptTextView = view.findViewById(R.id.accept);
        TextView termsAndPrivacyTextView = view.findViewById(R.id.terms_and_privacy);

        // The native ad is requested and its space shown only when native ads are enabled and the
        // user is not premium.
        if (AdConfig.nativeAdEnabled && !activity.premiumPurchased) {
            nativeAdView.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(activity, AdConfig.nativeAdUnitId)
                    .forNativeAd(new NativeAdLoadListener(activity, templateView))
                    .withAdListener(new EmptyResultCallback())
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            nativeAdView.setVisibility(View.GONE);
        }

        termsAndPrivacyTextView.setOnClickListener(new WebsiteClickListener(activity));
        acceptTextView.setOnClickListener(new DismissAndOnBoardingClickListener(dialog, activity));
        activity.runOnUiThread(new DialogShowRunnable(activity, dialog));
        activity.getSharedPreferences("PREFERENCEsecondTime", 0).edit().putBoolean("secondTime", false).apply();
    }
}
