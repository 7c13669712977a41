/*
 * A Dagger Factory typed to UgcUploadRepository, through which the graph asks for the repository
 * by calling the parameterless get().
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.core.repository.UgcUploadRepository
import dagger.internal.Factory

public class BulkTicketSaleBindingModule_Companion_ProvideUgcUploadRepositoryFactory :
    Factory<UgcUploadRepository> {
  override fun get(): UgcUploadRepository = throw NullPointerException()


  public companion object
}
