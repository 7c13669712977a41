/*
 * A Dagger Factory typed to UgcUploadApi; the graph asks it for the API by calling the
 * parameterless get().
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.listing.data.api.UgcUploadApi
import dagger.internal.Factory

public class BulkTicketSaleModule_ProvidesUgcUploadApiFactory : Factory<UgcUploadApi> {
  override fun get(): UgcUploadApi = throw NullPointerException()


  public companion object
}
