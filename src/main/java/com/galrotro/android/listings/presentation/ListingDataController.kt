/*
 * Adds a request-state stream and an explicit refresh trigger to the listings stream.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.api.model.request.RequestState
import kotlinx.coroutines.flow.Flow

interface ListingDataController : ListingController {
    fun listingRequestState(): Flow<RequestState>
    fun refreshListings()
}
