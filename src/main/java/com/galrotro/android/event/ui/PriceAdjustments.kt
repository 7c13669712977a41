package com.galrotro.android.event.ui

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal

fun PillData.PriceAdjustment.rangeForPricingOption(pricingOption: PricingOption): PillData.PriceAdjustment.Range {
    // BASE takes the range without fees, and AIP takes the range with fees.
    return when (pricingOption) {
        PricingOption.BASE -> withoutFees
        PricingOption.AIP -> withFees
    }
}

/**
 * Evaluates whether the given min-max range matches either the min-max for base-price or the min-max for all-in-price.
 */
fun PillData.PriceAdjustment.rangeMatchesEitherPricingOption(minAIP: BigDecimal?, maxAIP: BigDecimal?): Boolean {
    // Uses BigDecimal equals, so scale counts: 10.0 does not match 10.00. Null matches only null.
    return (withoutFees.minAsBigDecimal == minAIP &&
            withoutFees.maxAsBigDecimal == maxAIP) ||
            (withFees.minAsBigDecimal == minAIP &&
                    withFees.maxAsBigDecimal == maxAIP)
}
