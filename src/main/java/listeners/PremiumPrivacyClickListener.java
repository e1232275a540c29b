package listeners;

import android.view.View;

import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;

/**
 * The yearly plan card: selects the yearly plan and starts its purchase, as its title does
 * (PremiumTabClickListener).
 */
public final class PremiumPrivacyClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumPrivacyClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.billingManager.startPurchase(premiumActivity, premiumActivity.yearlyProductId);
        // Highlight the yearly plan and dim the monthly one
        premiumActivity.binding.yearlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.select_bg));
        premiumActivity.binding.monthlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.unselect_bg));
        premiumActivity.binding.head1.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        premiumActivity.binding.price1.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        premiumActivity.binding.head2.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        premiumActivity.binding.price2.setTextColor(premiumActivity.getResources().getColor(R.color.black));
    }
}
