/*
 * Suspends until the controller's observed quantity filter yields a value and returns it, with
 * ObservedQuantityFlow choosing the source.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class ObservedQuantityFirstBlock(private val controller: ListingFiltersControllerImpl) :
  suspend (CoroutineScope) -> ListingsFilter.Quantity {
  override suspend fun invoke(p1: CoroutineScope): ListingsFilter.Quantity {
    // first() takes one element, then cancels collection; an empty completed flow throws.
    return flow<ListingsFilter.Quantity>(ObservedQuantityFlow(controller)).first()
  }
}
