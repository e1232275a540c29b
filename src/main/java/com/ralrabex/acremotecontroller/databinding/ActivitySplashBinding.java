package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_splash.xml: its root only. */
public final class ActivitySplashBinding {
    private final ConstraintLayout rootView;

    public ActivitySplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /** Wraps the inflated root; the splash screen looks up no child views. */
    public static ActivitySplashBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySplashBinding((ConstraintLayout) rootView);
    }
}
