package com.galrotro.maps.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsResponse

/**
 * Listing data that is decorated and ready to render by presenters
 */
interface HybridListingController {
    /**
     * BehaviorRelay replays the latest value to each new subscriber and never sends complete or
     * error.
     */
    fun listings(): BehaviorRelay<ListingsResponse>
}
