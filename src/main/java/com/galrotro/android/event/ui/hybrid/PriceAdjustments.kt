package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal

internal fun rangeForPricingOption(
    priceAdjustment: PillData.PriceAdjustment,
    pricingOption: PricingOption
): PillData.PriceAdjustment.Range {
    return when (pricingOption) {
        PricingOption.PRICING_BEFORE_FEES -> priceAdjustment.withoutFees
        PricingOption.PRICING_AFTER_FEES -> priceAdjustment.withFees
    }
}

/**
 * True when the before-fee or after-fee range matches both bounds. BigDecimal equality counts
 * scale, so 1.0 differs from 1.00.
 */
internal fun PillData.PriceAdjustment.rangeMatchesEitherPricingOption(
    minPrice: BigDecimal?,
    maxPrice: BigDecimal?
): Boolean {
    return (withoutFees.getMinAsBigDecimal() == minPrice && withoutFees.getMaxAsBigDecimal() == maxPrice)
            || (withFees.getMinAsBigDecimal() == minPrice && withFees.getMaxAsBigDecimal() == maxPrice)
}
