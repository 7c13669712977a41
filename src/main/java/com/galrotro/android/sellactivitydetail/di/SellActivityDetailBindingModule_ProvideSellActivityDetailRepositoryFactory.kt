/*
 * Dagger factory that exposes SellActivityDetailRepositoryImpl from the data layer under the
 * SellActivityDetailRepository interface, so consumers depend on the core interface only.
 */
package com.galrotro.android.sellactivitydetail.di

import com.galrotro.android.sellactivitydetail.core.repository.SellActivityDetailRepository

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import com.galrotro.android.sellactivitydetail.data.repository.SellActivityDetailRepositoryImpl

/**
 * Each get() passes the injected implementation to the module's provider; nothing is cached.
 */
internal class SellActivityDetailBindingModule_ProvideSellActivityDetailRepositoryFactory(
    private val repository: Provider<SellActivityDetailRepositoryImpl>,
) :
    Factory<SellActivityDetailRepository> {
  override fun get(): SellActivityDetailRepository {
    // A fresh Impl is taken from the provider on each call, so the provider's scoping decides
    // whether the repository is shared.
    return provideSellActivityDetailRepository(repository.get())
  }

  public companion object {
    @JvmStatic
    public
        /**
         * Static form of the binding: it passes the given Impl through a new module and throws if
         * the module returns null.
         */
        fun provideSellActivityDetailRepository(repository: SellActivityDetailRepositoryImpl): SellActivityDetailRepository =
        Preconditions.checkNotNullFromProvides(SellActivityDetailBindingModule().provideSellActivityDetailRepository(repository))
  }
}
