/*
 * A Dagger factory for the TicketSaleApi binding; the class and its companion object define no
 * other members.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.ticketsale.data.api.TicketSaleApi

import dagger.internal.Factory

public class BulkTicketSaleModule_ProvidesTicketSaleApiFactory : Factory<TicketSaleApi> {
  public override fun `get`(): TicketSaleApi {
    throw NullPointerException()
  }

  public companion object
}
