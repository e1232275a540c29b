package listeners;

import android.view.View;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * The monthly plan (its card, and its title through MonthlyTitleClickListener): selects the
 * monthly plan and starts its purchase, mirroring PremiumTabClickListener for the yearly one.
 */
public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public MonthlyPlanClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.billingManager.startPurchase(premiumActivity, premiumActivity.monthlyProductId);
        // Highlight the monthly plan and dim the yearly one
        premiumActivity.binding.monthlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.select_bg));
        premiumActivity.binding.yearlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.unselect_bg));
        premiumActivity.binding.head2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        premiumActivity.binding.price2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        premiumActivity.binding.head1.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        premiumActivity.binding.price1.setTextColor(premiumActivity.getResources().getColor(R.color.black));
    }
}
