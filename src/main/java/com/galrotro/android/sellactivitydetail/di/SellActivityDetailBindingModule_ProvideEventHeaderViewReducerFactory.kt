package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.EventHeaderViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Needs no inputs; get() calls the module's static-style provider on every request.
 */
public class SellActivityDetailBindingModule_ProvideEventHeaderViewReducerFactory :
    Factory<EventHeaderViewReducer> {
  override fun get(): EventHeaderViewReducer {
    return provideEventHeaderViewReducer()
  }

  public companion object {
    @JvmStatic
    public fun provideEventHeaderViewReducer(): EventHeaderViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideEventHeaderViewReducer())
  }
}
