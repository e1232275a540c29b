/*
 * Holds typed references to the onboarding layout's root and six child views. The constructor
 * stores them as given, with no null checks, and getRoot is the only access to the private root.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding for activity_on_boarding.xml: its root and the views the screen uses, found by id. */
public final class OnBoardingBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final DotsIndicator dotsIndicator;
    public final ImageView next;
    public final TextView skip;
    /**
     * slider is androidx's ViewPager, not ViewPager2, so code driving it must use that class's
     * API.
     */
    public final ViewPager slider;

    public OnBoardingBinding(ConstraintLayout rootView, RelativeLayout adView, FrameLayout adView2, DotsIndicator dotsIndicator, ImageView next, TextView skip, ViewPager slider) {
        this.rootView = rootView;
        this.adView = adView;
        this.adView2 = adView2;
        this.dotsIndicator = dotsIndicator;
        this.next = next;
        this.skip = skip;
        this.slider = slider;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
