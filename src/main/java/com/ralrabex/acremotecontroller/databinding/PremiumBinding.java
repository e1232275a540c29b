package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_premium.xml: its root and the views the screen uses, found by id. */
public final class PremiumBinding {
    private final ConstraintLayout rootView;
    public final TextView cancelAnytime;
    public final TextView closeIn;
    public final ImageView cross;
    public final TextView head1;
    public final TextView head2;
    public final ConstraintLayout monthlyCV1;
    public final TextView price1;
    public final TextView price2;
    public final TextView privacy;
    public final TextView restore;
    public final TextView subscriptions;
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

    public static PremiumBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_premium, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static PremiumBinding bind(View rootView) {
        int id = 0;
        missing: {
            id = R.id.cancelAnytime;
            TextView cancelAnytime = rootView.findViewById(id);
            if (cancelAnytime == null) {
                break missing;
            }
            id = R.id.close_in;
            TextView closeIn = rootView.findViewById(id);
            if (closeIn == null) {
                break missing;
            }
            id = R.id.cross;
            ImageView cross = rootView.findViewById(id);
            if (cross == null) {
                break missing;
            }
            id = R.id.head1;
            TextView head1 = rootView.findViewById(id);
            if (head1 == null) {
                break missing;
            }
            id = R.id.head2;
            TextView head2 = rootView.findViewById(id);
            if (head2 == null) {
                break missing;
            }
            id = R.id.monthlyCV1;
            ConstraintLayout monthlyCV1 = rootView.findViewById(id);
            if (monthlyCV1 == null) {
                break missing;
            }
            id = R.id.price1;
            TextView price1 = rootView.findViewById(id);
            if (price1 == null) {
                break missing;
            }
            id = R.id.price2;
            TextView price2 = rootView.findViewById(id);
            if (price2 == null) {
                break missing;
            }
            id = R.id.privacy;
            TextView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missing;
            }
            id = R.id.restore;
            TextView restore = rootView.findViewById(id);
            if (restore == null) {
                break missing;
            }
            id = R.id.subscriptions;
            TextView subscriptions = rootView.findViewById(id);
            if (subscriptions == null) {
                break missing;
            }
            id = R.id.videoview;
            VideoView videoview = rootView.findViewById(id);
            if (videoview == null) {
                break missing;
            }
            id = R.id.yearlyCV;
            CardView yearlyCV = rootView.findViewById(id);
            if (yearlyCV == null) {
                break missing;
            }
            id = R.id.yearlyCV1;
            ConstraintLayout yearlyCV1 = rootView.findViewById(id);
            if (yearlyCV1 == null) {
                break missing;
            }
            return new PremiumBinding((ConstraintLayout) rootView, cancelAnytime, closeIn, cross, head1, head2, monthlyCV1, price1, price2, privacy, restore, subscriptions, videoview, yearlyCV, yearlyCV1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
