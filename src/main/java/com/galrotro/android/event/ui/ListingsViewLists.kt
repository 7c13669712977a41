/*
 * Pairs a listing list with the selected marker's listings in one ListingsViewLists value.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.domain.common.model.listings.Listing

private fun MapboxUiEventFragment.toListingsViewLists(list: List<Listing>, listings: SelectedMarkerListings): EventUiPresentation.ListingsViewLists {
    // The given list comes first and the marker's listings come second.
    return EventUiPresentation.ListingsViewLists(
        list,
        listings.listings,
    )
}
