/*
 * Handles two different clicks, chosen by kind: kind 0 sends a back press to the no-IR screen, and
 * any other kind builds a full-screen terms dialog on the settings screen. The dialog path
 * inflates the terms layout and relabels its accept view. It also builds a native ad loader,
 * stores it on the settings activity, and loads an ad only when native ads are enabled and the
 * user is not premium. The dialog is shown through ShowDialogRunnable, which skips it if the
 * activity is finishing.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.NoIRActivity;
import com.ralrabex.acremotecontroller.activities.SettingActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import config.AdConfig;
import ads.AdRequest;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class BackOrTermsClickListener implements View.OnClickListener{

    public final AppCompatActivity activity;

    /**
     * Chooses the behaviour: 0 expects activity to be a NoIRActivity and any other value expects a
     * SettingActivity; a mismatch fails the cast in onClick.
     */
    public final int kind;


    public BackOrTermsClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                final NoIRActivity activity = (NoIRActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.vibrationEnabled) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                activity.onBackPressed();
                return;
            default:
                final SettingActivity settingActivity = (SettingActivity) this.activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                if (settingActivity.isVibrationEnabled) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Create the dialog
                final Dialog dialog = new Dialog(settingActivity);
                // Cancelable, so the back key also closes the dialog, not only the accept view.
                dialog.setCancelable(true);
                final View dialogView = LayoutInflater.from(settingActivity).inflate(R.layout.item_terms_condition, null, false);
                Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
                dialog.setContentView(dialogView);

                // Making the dialog full screen
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                TextView termsAndPrivacyTextView = (TextView) dialogView.findViewById(R.id.terms_and_privacy);
                TextView acceptTextView = (TextView) dialogView.findViewById(R.id.accept);

                if (acceptTextView != null) {
                    // Relabels the accept view with the done string; further down, that view is
                    // wired to dismiss the dialog.
                    acceptTextView.setText(settingActivity.getResources().getString(R.string.done));
                }

                View templateViewRaw = dialogView.findViewById(R.id.my_template);
                View nativeAdViewRaw = dialogView.findViewById(R.id.nativeAdView);

                TemplateView templateView = (TemplateView) templateViewRaw;
                RelativeLayout nativeAdView = (RelativeLayout) nativeAdViewRaw;


                // The loader is built and stored on the activity on every click, even when ads are
                // off; only the load call below depends on the flags.
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(settingActivity, AdConfig.nativeAdUnitId);

                // When the ad loads, NativeAdLoadedListener binds it into the template view, or
                // destroys it if the settings activity is already gone.
                adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(settingActivity, templateView));

                adLoaderBuilder.withAdListener(new AdOptionsListener());

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                } catch (RemoteException e) {
                    Log.w("Ads", "Failed to specify native ad options", e);
                }

                settingActivity.nativeAdLoader = adLoaderBuilder.build();

                if (AdConfig.nativeAdEnabled && !settingActivity.isPremium) {
                    // checkNotNull throws if item_terms_condition has no nativeAdView, so that
                    // container id must stay in the layout.
                    Intrinsics.checkNotNull(nativeAdView);
                    nativeAdView.setVisibility(View.VISIBLE);
                    AdLoader adLoader = settingActivity.nativeAdLoader;
                    Intrinsics.checkNotNull(adLoader);
                    adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                } else {
                    Intrinsics.checkNotNull(nativeAdView);
                    // GONE rather than INVISIBLE, so the container takes no space for premium
                    // users or when native ads are disabled.
                    nativeAdView.setVisibility(View.GONE);
                }
                // Set the click listeners

                Intrinsics.checkNotNull(termsAndPrivacyTextView);
                // Both click views must exist in the layout; a missing one makes checkNotNull
                // throw before the dialog is ever shown.
                termsAndPrivacyTextView.setOnClickListener(new WebsiteClickListener(settingActivity));

                Intrinsics.checkNotNull(acceptTextView);
                acceptTextView.setOnClickListener(new DismissDialogClickListener(settingActivity, dialog));

                // onClick already runs on the UI thread, so runOnUiThread runs the runnable at
                // once; kind 0 shows the dialog unless the activity is finishing.
                settingActivity.runOnUiThread(new ShowDialogRunnable(settingActivity,dialog,0));

        }
    }
}
