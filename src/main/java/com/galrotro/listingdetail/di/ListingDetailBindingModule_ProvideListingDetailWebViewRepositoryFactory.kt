/*
 * Dagger Factory declared for ListingDetailWebviewRepository, spelled with a lowercase v; get
 * always throws NullPointerException and never returns a repository.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.repository.ListingDetailWebviewRepository
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideListingDetailWebViewRepositoryFactory : Factory<ListingDetailWebviewRepository> {
  public override fun `get`(): ListingDetailWebviewRepository {
    throw NullPointerException()
  }

  public companion object {
  }
}
