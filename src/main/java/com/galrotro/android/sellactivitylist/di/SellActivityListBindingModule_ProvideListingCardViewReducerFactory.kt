/*
 * Implements Dagger's Factory for ListingCardViewReducer. Any call to get() ends in a thrown
 * NullPointerException, and nothing is stored or cached.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducer

import dagger.internal.Factory

class SellActivityListBindingModule_ProvideListingCardViewReducerFactory : Factory<ListingCardViewReducer> {
  // This factory never provides an instance.
  override fun get(): ListingCardViewReducer = throw NullPointerException()

  companion object
}
