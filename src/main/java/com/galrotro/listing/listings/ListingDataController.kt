/*
 * Adds a request-state stream and a refresh trigger to ListingController.
 */
package com.galrotro.listing.listings

import io.reactivex.Observable

interface ListingDataController : ListingController {
    fun listingRequestState(): Observable<Resource<List<Listing>>>
    fun refreshListings()
}
