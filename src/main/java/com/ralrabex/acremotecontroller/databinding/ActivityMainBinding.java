package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_main.xml: its root and the views the screen uses, found by id. */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final ImageView adsPersonal;
    public final LottieAnimationView premium;
    public final CardView savedCV;
    public final CardView searchCV;
    public final ImageView setting;

    public ActivityMainBinding(ConstraintLayout rootView, RelativeLayout adView, FrameLayout adView2, ImageView adsPersonal, LottieAnimationView premium, CardView savedCV, CardView searchCV, ImageView setting) {
        this.rootView = rootView;
        this.adView = adView;
        this.adView2 = adView2;
        this.adsPersonal = adsPersonal;
        this.premium = premium;
        this.savedCV = savedCV;
        this.searchCV = searchCV;
        this.setting = setting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static ActivityMainBinding bind(View rootView) {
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
            id = R.id.ads_personal;
            ImageView adsPersonal = rootView.findViewById(id);
            if (adsPersonal == null) {
                break missing;
            }
            id = R.id.premium;
            LottieAnimationView premium = rootView.findViewById(id);
            if (premium == null) {
                break missing;
            }
            id = R.id.savedCV;
            CardView savedCV = rootView.findViewById(id);
            if (savedCV == null) {
                break missing;
            }
            id = R.id.searchCV;
            CardView searchCV = rootView.findViewById(id);
            if (searchCV == null) {
                break missing;
            }
            id = R.id.setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missing;
            }
            return new ActivityMainBinding((ConstraintLayout) rootView, adView, adView2, adsPersonal, premium, savedCV, searchCV, setting);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
