package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.StatusTrackerViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Holds no state; get() forwards each request to the module, which decides what it returns.
 */
public class SellActivityDetailBindingModule_ProvideStatusTrackerViewReducerFactory :
    Factory<StatusTrackerViewReducer> {
  override fun get(): StatusTrackerViewReducer {
    return provideStatusTrackerViewReducer()
  }

  public companion object {
    @JvmStatic
    public
        /**
         * The module's return is null-checked here; null raises an exception instead of injection.
         */
        fun provideStatusTrackerViewReducer(): StatusTrackerViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideStatusTrackerViewReducer())
  }
}
