/*
 * Dagger factory that binds the SellActivityDetailContentViewReducer interface to its Impl by
 * handing the provided Impl to a new SellActivityDetailBindingModule.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.SellActivityDetailContentViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideSellActivityDetailContentViewReducerFactory(
    private val viewReducer: Provider<SellActivityDetailContentViewReducer.Impl>,
) :
    Factory<SellActivityDetailContentViewReducer> {
  override fun get(): SellActivityDetailContentViewReducer {
    // The provider is resolved only here, so building the factory never builds the content
    // reducer.
    return provideSellActivityDetailContentViewReducer(viewReducer.get())
  }

  public companion object {
    @JvmStatic
    public
        /**
         * Static path used when the Impl is already at hand; checkNotNullFromProvides throws if
         * the module yields null, so callers never receive a null reducer.
         */
        fun provideSellActivityDetailContentViewReducer(viewReducer: SellActivityDetailContentViewReducer.Impl): SellActivityDetailContentViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideSellActivityDetailContentViewReducer(viewReducer))
  }
}
