/*
 * Dagger factory for PayoutTableViewReducer; it has no dependencies, so get() only calls a new
 * SellActivityDetailBindingModule.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.presentation.viewreducers.PayoutTableViewReducer

import dagger.internal.Factory
import dagger.internal.Preconditions

internal class SellActivityDetailBindingModule_ProvidePayoutTableViewReducerFactory :
    Factory<PayoutTableViewReducer> {
  override fun get(): PayoutTableViewReducer {
    return providePayoutTableViewReducer()
  }

  public companion object {
    /**
     * Static form of get(); a null result from the module throws instead of being returned.
     */
    @JvmStatic
    public fun providePayoutTableViewReducer(): PayoutTableViewReducer =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().providePayoutTableViewReducer())
  }
}
