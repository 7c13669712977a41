package com.galrotro.pricing.core.repository

import com.galrotro.domain.common.model.pricing.PricingOption
import kotlinx.coroutines.flow.Flow

/**
 * The user's stored pricing option (base or all-in price), null until the user has picked one.
 */
public interface PricingPreferenceRepository {
    public val pricingOptionFlow: Flow<PricingOption?>

    public fun getPreferredPricingOption(): PricingOption?

    public fun setPricingOption(option: PricingOption)
}
