/*
 * Builds the listing detail destination for a deeplinked listing and navigates to it on the main
 * dispatcher. The section and row static map URIs come from factories on the listings response,
 * keyed by the venue config's map id. When the venue config or its map id is missing, both
 * factories are null, so sectionMapUriString is null as well.
 */
package com.galrotro.checkoutdeeplink.presentation

import android.net.Uri
import com.galrotro.android.api.listings.buildRowStaticMapUri
import com.galrotro.android.api.listings.rowMapUriFactory
import com.galrotro.android.api.listings.sectionMapUriFactory
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.listing.LegacyListing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The destination is built as soon as the lambda runs, before the launch. isFromCheckoutDeeplink
 * is always true here, dispatch is never invoked, and the seat view URL is picked by
 * SeatViews.highestAvailable from the listing's seat views.
 */
internal fun CheckoutDeeplinkEffects.navigateToCheckout(
    venueConfig: VenueConfig?,
    listingsResponse: ListingsResponse,
    listing: Listing,
    event: Event,
): suspend CoroutineScope.((CheckoutDeeplinkMessage) -> Unit) -> Any = {
    // Static map URIs can only be built when the venue config carries a map id
    val mapId = venueConfig?.mapConfig?.id
    val mapUriFactory = mapId?.let { listingsResponse.rowMapUriFactory(it) }
    val sectionMapUriFactory = mapId?.let { listingsResponse.sectionMapUriFactory(it) }
    val destination = ListingDetailNavDestination(
        args = ListingDetailNavDestination.Args(
            venueConfig = venueConfig,
            affirmEligibility = listingsResponse.affirmEligibility,
            seatViewUrl = SeatViews.highestAvailable(listing.seatViews),
            event = event,
            listing = listing,
            legacyListing = LegacyListing.toLegacyListing(listing),
            sectionMapUriString = listing.mapKey?.section
                ?.let { sectionMapUriFactory?.buildSectionMapUri(it) }
                ?.let { Uri.parse(it) }
                ?.toString(),
            mapUrlString = buildRowStaticMapUri(listing.mapKey, mapUriFactory)?.toString(),
            bucketLabels = listingsResponse.bucketLabels,
            isFromCheckoutDeeplink = true,
        ),
    )
    launch(Dispatchers.Main) {
        // Only this navigate call moves to the main thread; the map and seat view lookups above
        // run on the caller's dispatcher.
        navigator.navigate(destination)
    }
}
