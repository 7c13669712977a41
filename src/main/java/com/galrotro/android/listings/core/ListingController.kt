package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.Listing
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

/**
 * Common interface to supply a [List] of [Listing] items to the user.
 */
public interface ListingController {
    /**
     * Each emission is a full immutable list of listings.
     */
    public fun listings(): Flow<ImmutableList<Listing>>
}
