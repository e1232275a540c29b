package listeners;

import android.view.View;

import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * The monthly plan's title (head2): the same as a tap on the monthly card. Restoring purchases is
 * the restore text's PremiumPurchaseClickListener.
 */
public final class MonthlyTitleClickListener implements View.OnClickListener {
    public final MonthlyPlanClickListener monthlyPlan;

    public MonthlyTitleClickListener(PremiumActivity activity) {
        this.monthlyPlan = new MonthlyPlanClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        this.monthlyPlan.onClick(view);
    }
}
