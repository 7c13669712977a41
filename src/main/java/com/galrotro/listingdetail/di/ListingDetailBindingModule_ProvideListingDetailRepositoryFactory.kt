/*
 * Dagger Factory for ListingDetailRepository; get yields no repository, throwing
 * NullPointerException on every call, and the companion object is empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.repository.ListingDetailRepository
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideListingDetailRepositoryFactory : Factory<ListingDetailRepository> {
  public override fun `get`(): ListingDetailRepository {
    throw NullPointerException()
  }

  public companion object {
  }
}
