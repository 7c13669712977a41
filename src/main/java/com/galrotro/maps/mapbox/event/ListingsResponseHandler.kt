/*
 * Handles each listings response in three steps. It hands the packages to the packages controller,
 * then registers the ADA subtypes as accessible seat types. Last, it switches pricing to AIP when
 * the first with-fees pill is default-enabled; otherwise the current pricing option stays.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.listings.SeatTypeGroup
import com.galrotro.maps.listings.SeatTypeMeta

private class ListingsResponseHandler(private val impl: ListingFiltersControllerImpl) : (ListingsResponse) -> Unit {
    override fun invoke(listingsResponse: ListingsResponse) {
        impl.run {
            listingsPackagesController.processNewPackages(listingsResponse.packages)

            // Each ADA subtype string becomes both the title and the subtitle of an accessible
            // seat type, and none of them needs a listing id whitelist.
            listingSeatTypesController.processNewSeatTypes(
                seatTypeGroup = SeatTypeGroup(
                    seatTypes = listingsResponse.adaSubtypes.map { adaSubtype ->
                        SeatTypeMeta.Accessible(
                            title = adaSubtype,
                            subtitle = adaSubtype,
                            requiresListingIdWhitelist = false,
                        )
                    }.toSet(),
                )
            )

            // update default pricing option based off the first with fees pill
            listingsResponse.pills.firstOrNull {
                // check that the pill is a with fees pill
                it.data is PillData.WithFeesOption
            }?.let {
                // if this pill has a default enabled, apply the pricing option
                if ((it.data as PillData.WithFeesOption).defaultEnabled) {
                    // Only the first with-fees pill counts. If it is not default-enabled, later
                    // pills are not checked and neither the default nor the current option
                    // changes.
                    defaultPricingOption = PricingOption.AIP
                    // The option is applied with refreshList = false, so this call does not
                    // request a list refresh.
                    setPricingOption(
                        option = PricingOption.AIP,
                        refreshList = false,
                    )
                }
            }
        }
    }
}
