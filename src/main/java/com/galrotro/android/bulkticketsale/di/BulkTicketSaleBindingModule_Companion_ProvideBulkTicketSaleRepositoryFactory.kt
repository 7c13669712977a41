/*
 * A Dagger Factory typed to BulkTicketSaleRepository, through which the graph asks for the
 * repository by calling the parameterless get().
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.repository.BulkTicketSaleRepository
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideBulkTicketSaleRepositoryFactory :
    Factory<BulkTicketSaleRepository> {
  override fun get(): BulkTicketSaleRepository = throw NullPointerException()


  public companion object
}
