package listeners;

import android.view.View;

import app.listeners.PremiumTabClickListener;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * The yearly plan card: selects the yearly plan and starts its purchase, as its title does
 * (PremiumTabClickListener).
 */
public final class YearlyCardClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public YearlyCardClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new PremiumTabClickListener(this.activity).onClick(view);
    }
}
