/*
 * Holds typed references to the settings layout's root and thirteen child views, which the
 * constructor stores as given without checks. getRoot is the only access to the private root, and
 * each child is a public final field set once.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** View binding for activity_setting.xml: its root and the views the screen uses, found by id. */
public final class SettingBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final ImageView back;
    public final CardView cvFeedback;
    public final CardView cvFindAC;
    public final CardView cvLanguage;
    public final CardView cvPrivacy;
    public final CardView cvRate;
    public final CardView cvSavedAc;
    public final CardView cvShare;
    /**
     * cvVibration is a CardView and vibrateSwitch is a separate SwitchCompat. A listener set on
     * one does not fire for taps on the other.
     */
    public final CardView cvVibration;
    public final LottieAnimationView premium;
    /**
     * The binding never reads or sets this switch's checked state. Whatever state it shows must be
     * applied by the code that uses it.
     */
    public final SwitchCompat vibrateSwitch;

    public SettingBinding(ConstraintLayout rootView, RelativeLayout adView, FrameLayout adView2, ImageView back, CardView cvFeedback, CardView cvFindAC, CardView cvLanguage, CardView cvPrivacy, CardView cvRate, CardView cvSavedAc, CardView cvShare, CardView cvVibration, LottieAnimationView premium, SwitchCompat vibrateSwitch) {
        this.rootView = rootView;
        this.adView = adView;
        this.adView2 = adView2;
        this.back = back;
        this.cvFeedback = cvFeedback;
        this.cvFindAC = cvFindAC;
        this.cvLanguage = cvLanguage;
        this.cvPrivacy = cvPrivacy;
        this.cvRate = cvRate;
        this.cvSavedAc = cvSavedAc;
        this.cvShare = cvShare;
        this.cvVibration = cvVibration;
        this.premium = premium;
        this.vibrateSwitch = vibrateSwitch;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
