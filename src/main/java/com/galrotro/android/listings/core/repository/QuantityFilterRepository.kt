package com.galrotro.android.listings.core.repository

import com.galrotro.domain.common.model.listings.ListingsFilter
import kotlinx.coroutines.flow.Flow

/**
 * ListingsApplicationModule provides this as a new InMemoryQuantityFilterRepository on each
 * request.
 */
interface QuantityFilterRepository {
    /**
     * The quantity filter, starting with its current value.
     */
    fun observeQuantityFilter(): Flow<ListingsFilter.Quantity>

    /**
     * Sets the requested quantity (null clears it) and returns the stored filter.
     */
    fun updateQuantityFilter(quantity: Long?): ListingsFilter.Quantity
}
