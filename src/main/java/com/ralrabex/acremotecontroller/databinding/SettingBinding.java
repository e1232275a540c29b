package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import com.ralrabex.acremotecontroller.R;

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
    public final CardView cvVibration;
    public final LottieAnimationView premium;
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

    public static SettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static SettingBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.adView;
            RelativeLayout adView = rootView.findViewById(id);
            if (adView == null) {
                break missing;
            }
            id = R.id.adView2;
            FrameLayout adView2 = rootView.findViewById(id);
            if (adView2 == null) {
                break missing;
            }
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missing;
            }
            id = R.id.cvFeedback;
            CardView cvFeedback = rootView.findViewById(id);
            if (cvFeedback == null) {
                break missing;
            }
            id = R.id.cvFindAC;
            CardView cvFindAC = rootView.findViewById(id);
            if (cvFindAC == null) {
                break missing;
            }
            id = R.id.cvLanguage;
            CardView cvLanguage = rootView.findViewById(id);
            if (cvLanguage == null) {
                break missing;
            }
            id = R.id.cvPrivacy;
            CardView cvPrivacy = rootView.findViewById(id);
            if (cvPrivacy == null) {
                break missing;
            }
            id = R.id.cvRate;
            CardView cvRate = rootView.findViewById(id);
            if (cvRate == null) {
                break missing;
            }
            id = R.id.cvSavedAc;
            CardView cvSavedAc = rootView.findViewById(id);
            if (cvSavedAc == null) {
                break missing;
            }
            id = R.id.cvShare;
            CardView cvShare = rootView.findViewById(id);
            if (cvShare == null) {
                break missing;
            }
            id = R.id.cvVibration;
            CardView cvVibration = rootView.findViewById(id);
            if (cvVibration == null) {
                break missing;
            }
            id = R.id.premium;
            LottieAnimationView premium = rootView.findViewById(id);
            if (premium == null) {
                break missing;
            }
            id = R.id.vibrateSwitch;
            SwitchCompat vibrateSwitch = rootView.findViewById(id);
            if (vibrateSwitch == null) {
                break missing;
            }
            return new SettingBinding((ConstraintLayout) rootView, adView, adView2, back, cvFeedback, cvFindAC, cvLanguage, cvPrivacy, cvRate, cvSavedAc, cvShare, cvVibration, premium, vibrateSwitch);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
