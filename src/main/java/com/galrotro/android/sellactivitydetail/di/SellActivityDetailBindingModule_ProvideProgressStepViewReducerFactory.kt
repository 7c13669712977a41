package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ProgressStepViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Takes nothing; get() delegates every request straight to the module's provider.
 */
public class SellActivityDetailBindingModule_ProvideProgressStepViewReducerFactory :
    Factory<ProgressStepViewReducer> {
  override fun get(): ProgressStepViewReducer {
    return provideProgressStepViewReducer()
  }

  public companion object {
    @JvmStatic
    public fun provideProgressStepViewReducer(): ProgressStepViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideProgressStepViewReducer())
  }
}
