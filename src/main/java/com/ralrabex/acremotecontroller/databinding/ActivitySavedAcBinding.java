/*
 * Holds the saved list layout's root and eight child views in typed fields. inflate builds the
 * layout without a parent and hands it to bind. bind looks up each child by id in a fixed order
 * and calls the constructor, which only stores them, after all eight are found. A missing view
 * ends the lookups and becomes a NullPointerException naming that id.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_saved_ac.xml: its root and the views the screen uses, found by id. */
public final class ActivitySavedAcBinding {
    private final ConstraintLayout rootView;
    /**
     * adContainerView and adContainerView2 are different view types, a RelativeLayout and a
     * FrameLayout, so each has its own id and its own check in bind.
     */
    public final RelativeLayout adContainerView;
    public final FrameLayout adContainerView2;
    public final ImageView back;
    public final TextView cancelTV;
    public final TextView deleteTV;
    public final TextView editTV;
    public final TextView noAc;
    public final RecyclerView recMain;

    public ActivitySavedAcBinding(ConstraintLayout rootView, RelativeLayout adContainerView, FrameLayout adContainerView2, ImageView back, TextView cancelTV, TextView deleteTV, TextView editTV, TextView noAc, RecyclerView recMain) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.adContainerView2 = adContainerView2;
        this.back = back;
        this.cancelTV = cancelTV;
        this.deleteTV = deleteTV;
        this.editTV = editTV;
        this.noAc = noAc;
        this.recMain = recMain;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySavedAcBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_saved_ac, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static ActivitySavedAcBinding bind(View rootView) {
        // Starts at 0 but is reassigned before every lookup, so when a break reaches the throw it
        // holds the id that returned null.
        int id = 0;
        // Breaking out of this block is the only way to reach the throw, and the return inside it
        // runs only when every lookup succeeded. With several views absent, the first in lookup
        // order is reported: deleteTV, not noAc.
        missing: {
            id = R.id.adContainerView;
            RelativeLayout adContainerView = rootView.findViewById(id);
            if (adContainerView == null) {
                break missing;
            }
            id = R.id.adContainerView2;
            FrameLayout adContainerView2 = rootView.findViewById(id);
            if (adContainerView2 == null) {
                break missing;
            }
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missing;
            }
            id = R.id.cancelTV;
            TextView cancelTV = rootView.findViewById(id);
            if (cancelTV == null) {
                break missing;
            }
            id = R.id.deleteTV;
            TextView deleteTV = rootView.findViewById(id);
            if (deleteTV == null) {
                break missing;
            }
            id = R.id.editTV;
            TextView editTV = rootView.findViewById(id);
            if (editTV == null) {
                break missing;
            }
            id = R.id.noAc;
            TextView noAc = rootView.findViewById(id);
            if (noAc == null) {
                break missing;
            }
            id = R.id.recMain;
            RecyclerView recMain = rootView.findViewById(id);
            if (recMain == null) {
                break missing;
            }
            // The root is cast here, after all the child lookups, so a root that is not a
            // ConstraintLayout fails with a ClassCastException only once every child was found.
            return new ActivitySavedAcBinding((ConstraintLayout) rootView, adContainerView, adContainerView2, back, cancelTV, deleteTV, editTV, noAc, recMain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
