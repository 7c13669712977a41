/*
 * Picks a price range by pricing option and checks a min and max against both ranges.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal

internal fun PillData.PriceAdjustment.rangeForPricingOption(
    pricingOption: PricingOption
): PillData.PriceAdjustment.Range {
    return when (pricingOption) {
        // Base prices leave fees out; all-in prices include them.
        PricingOption.BASE -> withoutFees
        PricingOption.AIP -> withFees
    }
}

internal fun PillData.PriceAdjustment.rangeMatchesEitherPricingOption(
    minPrice: BigDecimal?,
    maxPrice: BigDecimal?
): Boolean {
    // Both bounds must match one range; BigDecimal equality counts scale, so 10.0 and 10.00
    // differ, and null matches only null.
    return (withoutFees.minAsBigDecimal == minPrice && withoutFees.maxAsBigDecimal == maxPrice)
            || (withFees.minAsBigDecimal == minPrice && withFees.maxAsBigDecimal == maxPrice)
}
