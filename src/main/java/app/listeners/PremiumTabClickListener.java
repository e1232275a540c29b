/*
 * A click on the premium screen starts the purchase flow for the yearly product through the
 * activity's BillingManager. It then restyles the two plan cards so the first shows as selected
 * and the second as unselected. The purchase call comes first, so a null billingManager makes
 * checkNotNull throw before any styling is applied.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import billing.BillingManager;
import com.ralrabex.acremotecontroller.R;
import com.ralrabex.acremotecontroller.activities.PremiumActivity;
import com.ralrabex.acremotecontroller.databinding.PremiumBinding;

public final class PremiumTabClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumTabClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PremiumActivity premiumActivity = this.activity;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        BillingManager billingManager = premiumActivity.billingManager;
        Intrinsics.checkNotNull(billingManager);
        // The purchase is launched from the premium activity with the yearlyProductId it holds.
        billingManager.startPurchase(premiumActivity, premiumActivity.yearlyProductId);
        // Highlight the first plan and dim the second one
        PremiumBinding binding = premiumActivity.binding;
        // Each access re-reads binding and throws UninitializedPropertyAccessException if it was
        // never set; a missing binding stops the method before any card is restyled.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The card backgrounds swap: the first card gets select_bg and the second gets
        // unselect_bg.
        binding.yearlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.select_bg));
        PremiumBinding binding2 = premiumActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.monthlyCV1.setBackground(premiumActivity.getResources().getDrawable(R.drawable.unselect_bg));
        PremiumBinding binding3 = premiumActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text colours pair with the backgrounds: white for the first card's heading and
        // price, black for the second card's.
        binding3.head1.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        PremiumBinding binding4 = premiumActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.price1.setTextColor(premiumActivity.getResources().getColor(R.color.white));
        PremiumBinding binding5 = premiumActivity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.head2.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        PremiumBinding binding6 = premiumActivity.binding;
        if (binding6 != null) {
            binding6.price2.setTextColor(premiumActivity.getResources().getColor(R.color.black));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
