package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Common interface to supply a [List] of [Listing] items to the user.
 */
public interface ListingController {
    /**
     * Each emission is a full listings response.
     */
    public fun listings(): Flow<ListingsResponse>
}
