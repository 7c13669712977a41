/*
 * Turns each incoming sort method and event pair into a listings comparator, built with the
 * controller's display-price lookup, and forwards it downstream.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import kotlinx.coroutines.flow.FlowCollector

class SortComparatorCollector<T>(
  private val collector: FlowCollector<Comparator<T>>,
  private val controller: ListingFiltersControllerImpl,
) : FlowCollector<Pair<@JvmSuppressWildcards ListingSortMethod, Event>> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Pair<ListingSortMethod, Event>) {
    // getListingDisplayPriceForEvent is read on every emission, so each comparator uses the
    // controller's value at that moment.
    collector.emit(
      ListingsComparatorsAndFiltering.listingsComparator(
        value.first,
        controller.getListingDisplayPriceForEvent,
        value.second
      ) as Comparator<T>
    )
  }
}
