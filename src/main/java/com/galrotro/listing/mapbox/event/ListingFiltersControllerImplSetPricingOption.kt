/*
 * Stores a new pricing option in the controller's pricing preference repository, logging it at
 * verbose level first.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.pricing.PricingOption

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class ListingFiltersControllerImplSetPricingOption(
  private val controller: ListingFiltersControllerImpl,
) : Function1<
        PricingOption,
        Unit> {
    override fun invoke(it: PricingOption) {
        // The log runs before the write, so it appears even if setPricingOption throws.
        controller.logger.v(ListingFiltersControllerImpl.TAG, "Setting user's pricing option to $it")
        controller.pricingPreferenceRepository.setPricingOption(it)
    }
}
