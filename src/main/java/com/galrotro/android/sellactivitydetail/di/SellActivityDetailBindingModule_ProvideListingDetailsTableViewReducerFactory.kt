/*
 * Dagger factory for ListingDetailsTableViewReducer, which needs no injected inputs: get() asks a
 * new SellActivityDetailBindingModule for the reducer.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ListingDetailsTableViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

internal class SellActivityDetailBindingModule_ProvideListingDetailsTableViewReducerFactory :
    Factory<ListingDetailsTableViewReducer> {
  override fun get(): ListingDetailsTableViewReducer {
    return provideListingDetailsTableViewReducer()
  }

  public companion object {
    /**
     * Static entry point that returns the null-checked reducer without creating this factory.
     */
    @JvmStatic
    public fun provideListingDetailsTableViewReducer(): ListingDetailsTableViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideListingDetailsTableViewReducer())
  }
}
