/*
 * Holds typed references to the main layout's root and seven child views. The constructor stores
 * them as given, with no null checks. The root stays private behind getRoot, and each child is a
 * public final field set once.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** View binding for activity_main.xml: its root and the views the screen uses, found by id. */
public final class ActivityMainBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final ImageView adsPersonal;
    /**
     * A LottieAnimationView rather than an ImageView, unlike setting and adsPersonal.
     */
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
}
