/*
 * Dagger factory that binds the StatusTrackerViewReducer interface to its Impl by calling a new
 * SellActivityDetailBindingModule.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.StatusTrackerViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideStatusTrackerViewReducerFactory(
    private val viewReducer: Provider<StatusTrackerViewReducer.Impl>,
) :
    Factory<StatusTrackerViewReducer> {
  override fun get(): StatusTrackerViewReducer {
    // The Impl provider is resolved per call, and only when get() runs.
    return provideStatusTrackerViewReducer(viewReducer.get())
  }

  public companion object {
    @JvmStatic
    public
        /**
         * JvmStatic puts this on the factory class; a null from the module throws instead of
         * reaching callers.
         */
        fun provideStatusTrackerViewReducer(viewReducer: StatusTrackerViewReducer.Impl): StatusTrackerViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideStatusTrackerViewReducer(viewReducer))
  }
}
