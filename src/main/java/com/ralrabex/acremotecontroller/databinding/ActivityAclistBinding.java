/*
 * Holds the AC list layout's views in typed fields so the screen can use them without repeated
 * lookups. inflate builds the view tree without a parent and passes it to bind. bind looks up four
 * children in a fixed order and either returns a binding or throws. The constructor only stores
 * what bind found.
 */
package com.ralrabex.acremotecontroller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrabex.acremotecontroller.R;

/** View binding for activity_aclist.xml: its root and the views the screen uses, found by id. */
public final class ActivityAclistBinding {
    /**
     * Kept private and reached only through getRoot. bind casts the inflated root to
     * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final ImageView back;
    public final RecyclerView recAc;

    public ActivityAclistBinding(ConstraintLayout rootView, RelativeLayout adView, FrameLayout adView2, ImageView back, RecyclerView recAc) {
        this.rootView = rootView;
        this.adView = adView;
        this.adView2 = adView2;
        this.back = back;
        this.recAc = recAc;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAclistBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_aclist, null, false));
    }

    /** Finds every view by id; throws, naming the id, when the layout lacks one. */
    public static ActivityAclistBinding bind(View rootView) {
        // Set just before each lookup, so when a lookup fails and control reaches the throw, id
        // holds the id that came back null. The initial 0 is always overwritten first.
        int id = 0;
        // A failed lookup breaks out of this labelled block, which skips the return and lands on
        // the throw. When several views are absent, the lookup order decides which one is named:
        // with both back and recAc missing, only back is reported.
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
            id = R.id.recAc;
            RecyclerView recAc = rootView.findViewById(id);
            if (recAc == null) {
                break missing;
            }
            return new ActivityAclistBinding((ConstraintLayout) rootView, adView, adView2, back, recAc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
