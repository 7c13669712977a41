/*
 * Suspending block that calls the controller's updateQuantityFilter with null and returns the
 * Quantity that call produces.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsFilter
import kotlinx.coroutines.CoroutineScope

internal class QuantityFilterResetBlock(private val controller: ListingFiltersControllerImpl) :
  suspend (CoroutineScope) -> ListingsFilter.Quantity {
  override suspend fun invoke(p1: CoroutineScope): ListingsFilter.Quantity {
    return controller.updateQuantityFilter(null)
  }
}
