/*
 * Takes the pricing option from a pair's first slot; any other type there makes the cast throw.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.pricing.PricingOption

internal object ListingFiltersControllerImpl11 : (Pair<*, *>) -> PricingOption {

    override fun invoke(pair: Pair<*, *>): PricingOption {
        return pair.first as PricingOption
    }
}
