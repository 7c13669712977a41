/*
 * Public Dagger Factory typed to ListingDetailBottomSheetViewReducer; its get throws
 * NullPointerException every time rather than building a reducer, and the companion holds nothing.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetViewReducer
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideListingDetailBottomSheetViewReducerFactory : Factory<ListingDetailBottomSheetViewReducer> {
  public override fun `get`(): ListingDetailBottomSheetViewReducer {
    throw NullPointerException()
  }

  public companion object {
  }
}
