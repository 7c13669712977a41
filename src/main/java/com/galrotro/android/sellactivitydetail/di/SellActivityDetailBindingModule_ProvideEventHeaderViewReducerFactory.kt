/*
 * Dagger factory that exposes EventHeaderViewReducer.Impl under the EventHeaderViewReducer
 * interface by calling a new SellActivityDetailBindingModule.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.EventHeaderViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideEventHeaderViewReducerFactory(
    private val viewReducer: Provider<EventHeaderViewReducer.Impl>,
) :
    Factory<EventHeaderViewReducer> {
  override fun get(): EventHeaderViewReducer {
    return provideEventHeaderViewReducer(viewReducer.get())
  }

  public companion object {
    /**
     * Static form of the binding; it takes an already built Impl and null-checks whatever the
     * module returns.
     */
    @JvmStatic
    public fun provideEventHeaderViewReducer(viewReducer: EventHeaderViewReducer.Impl): EventHeaderViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideEventHeaderViewReducer(viewReducer))
  }
}
