package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_on_boarding.xml: its root and the views the screen uses, found by id. */
public final class OnBoardingBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final DotsIndicator dotsIndicator;
    public final ImageView next;
    public final TextView skip;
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

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static OnBoardingBinding bind(View rootView) {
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
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = rootView.findViewById(id);
            if (dotsIndicator == null) {
                break missing;
            }
            id = R.id.next;
            ImageView next = rootView.findViewById(id);
            if (next == null) {
                break missing;
            }
            id = R.id.skip;
            TextView skip = rootView.findViewById(id);
            if (skip == null) {
                break missing;
            }
            id = R.id.slider;
            ViewPager slider = rootView.findViewById(id);
            if (slider == null) {
                break missing;
            }
            return new OnBoardingBinding((ConstraintLayout) rootView, adView, adView2, dotsIndicator, next, skip, slider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
