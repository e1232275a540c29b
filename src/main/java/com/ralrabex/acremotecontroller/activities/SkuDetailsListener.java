package com.ralrabex.acremotecontroller.activities;

import billing.BillingManager;
import billing.SkuDetails;

import checks.Preconditions;

import java.util.List;

/**
 * Stores subscription prices in SplashActivity.SkuPrices, where other screens read them
 * statically.
 */
public final class SkuDetailsListener implements BillingManager.SkuDetailsCallback {

    @Override
    public final void onSkuDetailsResponse(List<? extends SkuDetails> details) {
        // A null or empty list leaves the previous prices. Index 0 is monthly and 1 is yearly,
        // matching the order used in loadSkuDetails.
        if (details != null && !details.isEmpty()) {
            SkuDetails monthlySkuDetails = details.get(0);
            SkuDetails yearlySkuDetails = details.get(1);
            String monthlyPrice = monthlySkuDetails.price;
            String yearlyPrice = yearlySkuDetails.price;
            Preconditions.checkNotNull(monthlyPrice);
            SplashActivity.SkuPrices.monthlyPrice = monthlyPrice;
            Preconditions.checkNotNull(yearlyPrice);
            SplashActivity.SkuPrices.yearlyPrice = yearlyPrice;

        }
    }

    @Override
    public final void onSkuDetailsError(String error) {
        Preconditions.checkParameterIsNotNull(error, "error");
    }
}
