/*
 * Applies a listings response to the activity: saves it, copies the primary/secondary
 * disambiguation flag from its filter config, hands it to the filter view, then refreshes the
 * listing controller with that state set.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.ListingsResponse

internal class ListingsResponseHandler(private val receiver: GAEventActivity) : (ListingsResponse) -> Unit {
    override fun invoke(response: ListingsResponse) {
        receiver.listingsResponse = response
        receiver.disambiguatePrimaryAndSecondary =
            response.primaryListingFilterConfig.displayPrimarySecondaryDisambiguation
        receiver.contentBinding.listingFilters.setListingResponseMeta(response)
        receiver.updateListingController()
    }
}
