/*
 * Dagger Factory for ListingDetailAppBarViewReducer; calling get always ends in a
 * NullPointerException, so callers never obtain a reducer from it.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarViewReducer
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideListingDetailAppBarViewReducerFactory : Factory<ListingDetailAppBarViewReducer> {
  public override fun `get`(): ListingDetailAppBarViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
