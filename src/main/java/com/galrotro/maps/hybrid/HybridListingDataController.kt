package com.galrotro.maps.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.request.RequestState

/**
 * Source of listing data used within the Maps package
 */
interface HybridListingDataController : HybridListingController {

    /**
     * Holds the latest request state. New subscribers get it at once.
     */
    fun listingRequestState(): BehaviorRelay<RequestState>

    fun refreshListings()
}
