/*
 * Module-internal Dagger Factory for ListingDetailHeaderViewReducer; get never returns and always
 * throws NullPointerException, leaving the companion empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderViewReducer
import dagger.internal.Factory

internal class ListingDetailBindingModule_ProvideListingDetailHeaderViewReducerFactory : Factory<ListingDetailHeaderViewReducer> {
  public override fun `get`(): ListingDetailHeaderViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
