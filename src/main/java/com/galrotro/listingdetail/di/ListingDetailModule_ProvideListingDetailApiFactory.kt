package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.data.api.ListingDetailApi
import dagger.internal.Factory

/**
 * Dagger Factory binding ListingDetailApi; consumers obtain it only through get().
 */
public class ListingDetailModule_ProvideListingDetailApiFactory : Factory<ListingDetailApi> {
  public override fun `get`(): ListingDetailApi {
    throw NullPointerException()
  }

  public companion object {
  }
}
