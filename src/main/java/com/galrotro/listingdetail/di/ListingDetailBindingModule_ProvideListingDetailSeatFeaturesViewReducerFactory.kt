/*
 * Public Dagger Factory typed to ListingDetailSeatFeaturesViewReducer; get always throws
 * NullPointerException, so no reducer instance ever comes from it, and the companion is empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesViewReducer
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideListingDetailSeatFeaturesViewReducerFactory : Factory<ListingDetailSeatFeaturesViewReducer> {
  public override fun `get`(): ListingDetailSeatFeaturesViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
