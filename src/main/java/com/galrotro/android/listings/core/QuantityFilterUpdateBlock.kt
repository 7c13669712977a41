/*
 * Writes a chosen Quantity into the controller's current listing filters and pushes the copy back
 * through listingFilters.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsFilter

internal class QuantityFilterUpdateBlock(private val controller: ListingFiltersControllerImpl) :
  suspend (ListingsFilter.Quantity) -> Unit {
  override suspend fun invoke(param: ListingsFilter.Quantity) {
    // Null data becomes 0, so a Quantity with data null stores quantity 0.
    val quantity = param.data ?: 0L
    val filters = controller.listingFilters.value
    // Without current filters the update is dropped.
    if (filters != null) {
      controller.listingFilters.accept(filters.copy(quantity = quantity))
    }
  }
}
