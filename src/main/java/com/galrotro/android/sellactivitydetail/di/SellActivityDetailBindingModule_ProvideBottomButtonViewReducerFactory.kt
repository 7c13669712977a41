/*
 * Dagger factory that binds the BottomButtonViewReducer interface to its Impl class. It goes
 * through a new SellActivityDetailBindingModule, so the module's provide method stays the single
 * mapping.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.BottomButtonViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideBottomButtonViewReducerFactory(
    private val viewReducer: Provider<BottomButtonViewReducer.Impl>,
) :
    Factory<BottomButtonViewReducer> {
  override fun get(): BottomButtonViewReducer {
    return provideBottomButtonViewReducer(viewReducer.get())
  }

  public companion object {
    /**
     * checkNotNullFromProvides throws if the module method returns null, so a broken binding fails
     * at once rather than later.
     */
    @JvmStatic
    public fun provideBottomButtonViewReducer(viewReducer: BottomButtonViewReducer.Impl): BottomButtonViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideBottomButtonViewReducer(viewReducer))
  }
}
