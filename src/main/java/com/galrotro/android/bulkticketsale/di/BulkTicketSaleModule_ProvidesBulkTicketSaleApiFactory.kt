/*
 * A Dagger Factory typed to BulkTicketSaleApi; the graph asks it for the API by calling the
 * parameterless get().
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleApi
import dagger.internal.Factory

public class BulkTicketSaleModule_ProvidesBulkTicketSaleApiFactory : Factory<BulkTicketSaleApi> {
  override fun get(): BulkTicketSaleApi = throw NullPointerException()


  public companion object
}
