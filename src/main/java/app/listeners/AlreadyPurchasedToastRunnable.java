package app.listeners;

import android.widget.Toast;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * Posted by the restore button when the user has already bought premium: tells them so.
 */
public final class AlreadyPurchasedToastRunnable implements Runnable {
    public final PremiumActivity activity;

    public AlreadyPurchasedToastRunnable(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PremiumActivity activity = this.activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.already_purchased), Toast.LENGTH_LONG).show();
    }
}
