/*
 * Contract for a stream of listings responses.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow

interface ListingController {
    fun listings(): Flow<ListingsResponse>
}
