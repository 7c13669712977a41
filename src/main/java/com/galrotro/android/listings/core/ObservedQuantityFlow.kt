/*
 * Streams the current quantity filter into a collector, taking it from either the in-memory saved
 * selection or the controller's page-level filter.
 */
package com.galrotro.android.listings.core

import com.galrotro.android.listings.data.repository.InMemoryQuantityFilterRepository
import com.galrotro.domain.common.model.listings.ListingsFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ObservedQuantityFlow(private val controller: ListingFiltersControllerImpl) :
  suspend (FlowCollector<ListingsFilter.Quantity>) -> Unit {
  override suspend fun invoke(p1: FlowCollector<ListingsFilter.Quantity>) {
    // The source is picked once per collection, so a later change to usesSavedQuantity does not
    // switch an active collection.
    val flow = if (controller.usesSavedQuantity()) {
      (controller.quantityFilterRepository as InMemoryQuantityFilterRepository).quantitySelectionStateFlow
    } else controller.pageQuantityFilter
    return p1.emitAll(flow)
  }
}
