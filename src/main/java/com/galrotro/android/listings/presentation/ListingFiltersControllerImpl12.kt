/*
 * Handles a chosen pricing option: it writes a log line under the controller's TAG, then stores
 * the option through the controller's pricing preference repository.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.pricing.PricingOption

internal class ListingFiltersControllerImpl12(private val this_0 : ListingFiltersControllerImpl) : (PricingOption) -> Unit {

    override fun invoke(pricingOption: PricingOption): Unit  {
        ListingFiltersControllerImpl.TAG.let { tag ->
            this_0.logger.v(tag, "Setting user's pricing option to ${pricingOption}")
        }
        // The log call comes first, so the message is written even if storing the option throws.
        this_0.pricingPreferenceRepository.setPricingOption(pricingOption)
    }
}
