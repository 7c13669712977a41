package com.galrotro.android.listings.core

import com.galrotro.api.model.request.RequestState
import kotlinx.coroutines.flow.Flow

/**
 * [ListingController] with an added method to refresh listings.
 */
public interface ListingDataController : ListingController {
    /**
     * Returns nothing; its progress is observed through listingRequestState.
     */
    public fun refreshListings()

    public fun listingRequestState(): Flow<RequestState>
}
