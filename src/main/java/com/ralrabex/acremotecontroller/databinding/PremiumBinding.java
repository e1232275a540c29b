/*
 * Holds typed references to the premium layout's root and fourteen child views, which the
 * constructor stores as given with no null checks. getRoot is the only access to the private root,
 * and every child is a public final field set once.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for activity_premium.xml: its root and the views the screen uses, found by id. */
public final class PremiumBinding {
    private final ConstraintLayout rootView;
    public final TextView cancelAnytime;
    public final TextView closeIn;
    public final ImageView cross;
    public final TextView head1;
    public final TextView head2;
    /**
     * monthlyCV1 and yearlyCV1 are ConstraintLayouts, while yearlyCV is a CardView. The two yearly
     * fields therefore refer to different views of different types.
     */
    public final ConstraintLayout monthlyCV1;
    public final TextView price1;
    public final TextView price2;
    public final TextView privacy;
    public final TextView restore;
    public final TextView subscriptions;
    /**
     * The binding only stores this VideoView. Setting a video source and starting playback are
     * left to the code that uses it.
     */
    public final VideoView videoview;
    public final CardView yearlyCV;
    public final ConstraintLayout yearlyCV1;

    public PremiumBinding(ConstraintLayout rootView, TextView cancelAnytime, TextView closeIn, ImageView cross, TextView head1, TextView head2, ConstraintLayout monthlyCV1, TextView price1, TextView price2, TextView privacy, TextView restore, TextView subscriptions, VideoView videoview, CardView yearlyCV, ConstraintLayout yearlyCV1) {
        this.rootView = rootView;
        this.cancelAnytime = cancelAnytime;
        this.closeIn = closeIn;
        this.cross = cross;
        this.head1 = head1;
        this.head2 = head2;
        this.monthlyCV1 = monthlyCV1;
        this.price1 = price1;
        this.price2 = price2;
        this.privacy = privacy;
        this.restore = restore;
        this.subscriptions = subscriptions;
        this.videoview = videoview;
        this.yearlyCV = yearlyCV;
        this.yearlyCV1 = yearlyCV1;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
