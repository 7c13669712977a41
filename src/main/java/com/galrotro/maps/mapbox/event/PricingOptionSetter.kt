/*
 * Passes a chosen pricing option to the controller's pricingHelper and leaves the filter state
 * untouched.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.helper.PricingOption

private class PricingOptionSetter(private val impl: ListingFiltersControllerImpl) : (PricingOption) -> Unit {
    override fun invoke(pricingOption: PricingOption) {
        impl.pricingHelper.setPricingOption(pricingOption)
    }
}
