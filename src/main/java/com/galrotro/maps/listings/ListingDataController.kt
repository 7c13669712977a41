/*
 * Adds an observable request state and a manual refresh trigger to the listings.
 */
package com.galrotro.maps.listings

import io.reactivex.Observable

interface ListingDataController : ListingController {

    fun listingRequestState(): Observable<*>

    fun refreshListings()
}
