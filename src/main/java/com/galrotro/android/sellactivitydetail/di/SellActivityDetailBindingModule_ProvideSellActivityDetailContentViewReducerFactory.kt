package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.SellActivityDetailContentViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * No constructor parameters; each get() returns whatever the module's provider builds on that
 * call.
 */
public class SellActivityDetailBindingModule_ProvideSellActivityDetailContentViewReducerFactory :
    Factory<SellActivityDetailContentViewReducer> {
  override fun get(): SellActivityDetailContentViewReducer {
    return provideSellActivityDetailContentViewReducer()
  }

  public companion object {
    @JvmStatic
    public
        /**
         * Throws if the module returns null, so consumers never receive a missing content reducer.
         */
        fun provideSellActivityDetailContentViewReducer(): SellActivityDetailContentViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideSellActivityDetailContentViewReducer())
  }
}
