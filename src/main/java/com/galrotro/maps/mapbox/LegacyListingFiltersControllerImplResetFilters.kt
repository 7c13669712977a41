package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.allInPriceBeforeCheckout
import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import kotlin.Triple
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Builds a complete default filter set from the listings meta and the event. The first Triple
 * element is never read.
 */
internal class LegacyListingFiltersControllerImplResetFilters constructor(
        private val impl: LegacyListingFiltersControllerImpl
) : Lambda<Unit>(1), Function1<Triple<*, LegacyListingsResponseMeta, Event>, Unit> {

    override fun invoke(params: Triple<*, LegacyListingsResponseMeta, Event>) {

        val meta = params.second
        val event = params.third
        // Replaces the filters wholesale, so earlier ticket, package, seat type and selection
        // choices are lost. The primary filter follows meta.isPrimaryFilterDefaultedOn.
        impl.listingFilters.accept(
            LegacyListingFilters(
                // Ticket count and the boolean filters start cleared
                0,
                false,
                // No min/max price by default
                CurrentMinMaxPrice(
                    null,
                    null
                ),
                false,
                // Sort from the user's preferences
                impl.eventUserPreferences!!.listingSortMethod,
                // If the event is general admission and AIP, make sure AIP is enabled
                if (event.allInPriceBeforeCheckout && event.isGeneralAdmission) {
                    PricingOption.AIP
                } else {
                    // Otherwise the stored preference is used, including for events that are only
                    // one of general admission or all-in pricing.
                    impl.eventUserPreferences!!.pricingOption
                },
                // Packages and seat types start in their reset state
                impl.listingsPackagesController.packagesInResetState,
                impl.listingSeatTypesController.getSeatTypesInResetState(),
                // Nothing selected by default
                emptyList(),
                meta.isPrimaryFilterDefaultedOn
            )
        )
    }
}
