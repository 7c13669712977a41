/*
 * Keeps the quantity filter in a MutableStateFlow held only in memory. Each update replaces the
 * value, and collectors receive the latest value first and then each change.
 */
package com.galrotro.android.listings.data.repository

import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.domain.common.date.EpochInstant
import com.galrotro.domain.common.model.listings.ListingsFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

public class InMemoryQuantityFilterRepository : QuantityFilterRepository {

    /**
     * Starts with no quantity selected, stamped with the time the repository is created.
     */
    public val quantitySelectionStateFlow: MutableStateFlow<ListingsFilter.Quantity> = MutableStateFlow(
        ListingsFilter.Quantity(
            data = null,
            updatedAt = EpochInstant.now(),
        ),
    )

    override fun observeQuantityFilter(): Flow<ListingsFilter.Quantity> = quantitySelectionStateFlow

    /**
     * Each call stamps a new time, stores the filter and returns the same instance it stored.
     */
    override fun updateQuantityFilter(quantity: Long?): ListingsFilter.Quantity {
        return ListingsFilter.Quantity(
            data = quantity,
            updatedAt = EpochInstant.now(),
        ).also {
            quantitySelectionStateFlow.value = it
        }
    }
}
