package com.galrotro.android.listings.presentation

import kotlinx.coroutines.flow.Flow

/**
 * Listing state is a Flow, so it must be collected from a coroutine.
 */
interface ListingController {
    fun listings(): Flow<RequestState>
}
