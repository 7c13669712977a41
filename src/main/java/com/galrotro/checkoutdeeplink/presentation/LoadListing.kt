/*
 * Loads the listing, its event and its venue config at the same time, then sends exactly one
 * message to the dispatch callback. All three requests start before any is awaited, so the wait is
 * bounded by the slowest one. The listing result is checked first and the event second; either
 * failure dispatches FailedToLoad with that error.
 */
package com.galrotro.checkoutdeeplink.presentation

import arrow.core.orNull
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.contract.navigation.destination.CheckoutDeeplinkNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Returns a suspending lambda, so the caller supplies the scope the async calls run in and the
 * dispatch callback. A failed venue config request or an empty configs list leaves venueConfig
 * null, and only the first config is kept.
 */
public fun CheckoutDeeplinkEffects.loadListing(
    args: CheckoutDeeplinkNavDestination.Args,
): suspend CoroutineScope.((CheckoutDeeplinkMessage) -> Unit) -> Unit = { dispatch ->
    // Listing, event and venue config are fetched in parallel
    val listingPromise = async { repository.getListing(args.eventId, args.listingId, args.marketName) }
    val eventPromise = async { repository.getEvent(args.eventId) }
    val venueConfigPromise = async { repository.getVenueConfig(args.eventId, null) }

    val listingResult = listingPromise.await()
    val eventResult = eventPromise.await()
    val venueConfigResult = venueConfigPromise.await()

    listingResult
        .fold(
            ifLeft = { err -> dispatch(CheckoutDeeplinkMessage.FailedToLoad(err)) },
            ifRight = {
                val (listingsResponse, listing) = it
                eventResult
                    .fold(
                        ifLeft = { err -> dispatch(CheckoutDeeplinkMessage.FailedToLoad(err)) },
                        ifRight = { event ->
                            // A failed venue config lookup is not fatal
                            val venueConfig = venueConfigResult.orNull()?.configs?.firstOrNull()
                            dispatch(
                                CheckoutDeeplinkMessage.Loaded(
                                    listingsResponse,
                                    listing as Listing,
                                    event,
                                    venueConfig,
                                ),
                            )
                        },
                    )
            },
        )
}
