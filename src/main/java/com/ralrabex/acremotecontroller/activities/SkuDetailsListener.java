package com.ralrabex.acremotecontroller.activities;

import billing.BillingManager;
import billing.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Stores subscription prices in SplashActivity.SkuPrices, where other screens read them
 * statically.
 */
public final class SkuDetailsListener implements BillingManager.SkuDetailsCallback {

    @Override
    public final void onSkuDetailsResponse(List<? extends SkuDetails> details) {
        // A null list, or one without both prices, leaves the previous prices. Index 0 is monthly and 1 is yearly,
        // matching the order used in loadSkuDetails.
        if (details != null && details.size() > 1) {
            SkuDetails monthlySkuDetails = details.get(0);
            SkuDetails yearlySkuDetails = details.get(1);
            String monthlyPrice = monthlySkuDetails.price;
            String yearlyPrice = yearlySkuDetails.price;
            Intrinsics.checkNotNull(monthlyPrice);
            SplashActivity.SkuPrices.monthlyPrice = monthlyPrice;
            Intrinsics.checkNotNull(yearlyPrice);
            SplashActivity.SkuPrices.yearlyPrice = yearlyPrice;

        }
    }

    @Override
    public final void onSkuDetailsError(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
    }
}
