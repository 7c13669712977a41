/*
 * Exposes listings and their request state as Observables, with refreshListings() to trigger a new
 * load.
 */
package com.galrotro.maps

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.model.listing.ListingsResponseMeta
import io.reactivex.Observable

interface ListingDataController {
    fun listings(): Observable<ListingsResponseMeta>
    fun listingRequestState(): Observable<RequestState>
    fun refreshListings()
}
