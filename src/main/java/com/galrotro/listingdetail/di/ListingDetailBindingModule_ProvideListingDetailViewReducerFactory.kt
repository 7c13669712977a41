/*
 * Internal Dagger Factory for ListingDetailViewReducer; every get call throws NullPointerException
 * instead of supplying the reducer, with an empty companion.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.ListingDetailViewReducer
import dagger.internal.Factory

internal class ListingDetailBindingModule_ProvideListingDetailViewReducerFactory : Factory<ListingDetailViewReducer> {
  public override fun `get`(): ListingDetailViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
