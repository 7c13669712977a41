/*
 * Dagger factory that binds the ProgressStepViewReducer interface to its Impl by calling a new
 * SellActivityDetailBindingModule.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ProgressStepViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideProgressStepViewReducerFactory(
    private val viewReducer: Provider<ProgressStepViewReducer.Impl>,
) :
    Factory<ProgressStepViewReducer> {
  override fun get(): ProgressStepViewReducer {
    // The Impl is requested from its provider on every call, so whether callers share one reducer
    // depends on how that provider is scoped.
    return provideProgressStepViewReducer(viewReducer.get())
  }

  public companion object {
    /**
     * JvmStatic exposes this without the companion instance; a null result from the module throws.
     */
    @JvmStatic
    public fun provideProgressStepViewReducer(viewReducer: ProgressStepViewReducer.Impl): ProgressStepViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideProgressStepViewReducer(viewReducer))
  }
}
