package com.galrotro.android.bulkticketsale.listing.core.logic

import dev.zacsweers.metro.Inject

public interface CalculateNewPriceForRiskChangeLogic {

    /**
     * Metro builds Impl through this constructor and exposes the injected risk-preference logic as
     * a public property.
     */
    @Inject
    public class Impl(
        public val calculatePriceForRiskPreferenceLogic: CalculatePriceForRiskPreferenceLogic
    ) : CalculateNewPriceForRiskChangeLogic
}
