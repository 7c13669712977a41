/*
 * Suspending block that passes the numTickets fixed at construction to the controller's
 * updateQuantityFilter and discards the result.
 */
package com.galrotro.android.listings.core

import kotlinx.coroutines.CoroutineScope

internal class SetNumTicketsBlock(
  private val controller: ListingFiltersControllerImpl,
  private val numTickets: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    controller.updateQuantityFilter(numTickets)
  }
}
