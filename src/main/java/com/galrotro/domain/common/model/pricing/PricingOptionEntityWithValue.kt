package com.galrotro.domain.common.model.pricing

import java.math.BigDecimal

/**
 * The all-in and base amounts of a price; either may be missing.
 */
interface PricingOptionEntityWithValue {
    val allInPrice: BigDecimal?
    val basePrice: BigDecimal?
}
