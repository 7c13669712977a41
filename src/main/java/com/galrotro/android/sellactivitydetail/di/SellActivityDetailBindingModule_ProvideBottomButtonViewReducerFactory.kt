package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.BottomButtonViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * No dependencies: each get() asks SellActivityDetailBindingModule again for a reducer.
 */
public class SellActivityDetailBindingModule_ProvideBottomButtonViewReducerFactory :
    Factory<BottomButtonViewReducer> {
  override fun get(): BottomButtonViewReducer {
    return provideBottomButtonViewReducer()
  }

  public companion object {
    @JvmStatic
    public fun provideBottomButtonViewReducer(): BottomButtonViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideBottomButtonViewReducer())
  }
}
