/*
 * Keeps the first PricingOption of a pair and drops the second, as a mapper over pairs of pricing
 * options.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.domain.common.model.pricing.PricingOption

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal object ListingFiltersControllerImplFirstOf : Function1<

        Pair<PricingOption, PricingOption>,
        PricingOption> {
    override fun invoke(pair: Pair<PricingOption, PricingOption>): PricingOption {
        return pair.first
    }
}
