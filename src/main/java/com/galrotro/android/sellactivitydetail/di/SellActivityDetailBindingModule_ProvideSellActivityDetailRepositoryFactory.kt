package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.core.repository.SellActivityDetailRepository

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Requires no inputs; each get() calls the module anew, with nothing cached by this factory.
 */
public class SellActivityDetailBindingModule_ProvideSellActivityDetailRepositoryFactory :
    Factory<SellActivityDetailRepository> {
  override fun get(): SellActivityDetailRepository {
    return provideSellActivityDetailRepository()
  }

  public companion object {
    @JvmStatic
    public
        /**
         * A null repository from the module throws here rather than reaching a consumer.
         */
        fun provideSellActivityDetailRepository(): SellActivityDetailRepository =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule.provideSellActivityDetailRepository())
  }
}
