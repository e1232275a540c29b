package app.listeners;

import android.view.View;

import billing.BillingManager;
import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import databinding.ActivityPremiumBinding;

public final class PremiumTabClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumTabClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PremiumActivity premiumActivity = this.activity;
        final int i = PremiumActivity.DEFAULT_VALUE;
        i4.o0_2.g(premiumActivity, "this$0");
        BillingManager billingManager = premiumActivity.billingManager;
        i4.o0_2.d(billingManager);
        billingManager.startPurchase(premiumActivity, premiumActivity.planProduct);
        // Highlight the first plan and dim the second one
        ActivityPremiumBinding binding = premiumActivity.binding;
        if (binding == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        binding.planOneCard.setBackground(premiumActivity.getResources().getDrawable(R.drawable.select_bg));
        ActivityPremiumBinding binding2 = premiumActivity.binding;
        if (binding2 == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        binding2.planTwoCard.setBackground(premiumActivity.getResources().getDrawable(R.drawable.unselect_bg));
        ActivityPremiumBinding binding3 = premiumActivity.binding;
        if (binding3 == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        binding3.planOneText.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        ActivityPremiumBinding binding4 = premiumActivity.binding;
        if (binding4 == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        binding4.planOneSubtext.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        ActivityPremiumBinding binding5 = premiumActivity.binding;
        if (binding5 == null) {
            i4.o0_2.m("binding");
            throw null;
        }
        binding5.planTwoText.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        ActivityPremiumBinding binding6 = premiumActivity.binding;
        if (binding6 != null) {
            binding6.planTwoSubtext.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        } else {
            i4.o0_2.m("binding");
            throw null;
        }
    }
}
