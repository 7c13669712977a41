/*
 * Implements Dagger's Factory interface for BulkTicketSaleListingApi. The class is internal to its
 * module and has only get() and an empty companion object.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleListingApi

import dagger.internal.Factory

internal class BulkTicketSaleListingModule_ProvidesBulkTicketSaleListingApiFactory :
    Factory<BulkTicketSaleListingApi> {
  override fun `get`(): BulkTicketSaleListingApi = throw NullPointerException()

  public companion object
}
