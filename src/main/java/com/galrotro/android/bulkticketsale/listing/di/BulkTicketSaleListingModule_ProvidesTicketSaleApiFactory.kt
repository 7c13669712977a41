/*
 * Implements Dagger's Factory interface for TicketSaleApi with no constructor arguments. Unlike
 * the listing API factory, this class is public.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.ticketsale.data.api.TicketSaleApi

import dagger.internal.Factory

class BulkTicketSaleListingModule_ProvidesTicketSaleApiFactory : Factory<TicketSaleApi> {
  override fun `get`(): TicketSaleApi = throw NullPointerException()

  public companion object
}
