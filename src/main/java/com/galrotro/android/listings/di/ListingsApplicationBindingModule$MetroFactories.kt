/*
 * Metro providers for two bindings of ListingsApplicationBindingModule. Each holds the module and
 * a provider of an implementation. On invoke it takes one implementation from that provider and
 * returns what the module's provide method makes of it.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.data.repository.ListingsRepositoryImpl
import dev.zacsweers.metro.Provider

/**
 * Metro factory of [ListingsApplicationBindingModule.provideGetListingDisplayPriceForEventLogic]:
 * each call builds the Impl from its factory and hands it out under its interface.
 */
public class `ListingsApplicationBindingModule$ProvideGetListingDisplayPriceForEventLogicMetroFactory`(
  @JvmField val module: ListingsApplicationBindingModule,
  @JvmField val impl: Provider<GetListingDisplayPriceForEventLogic.Impl>,
) : Provider<GetListingDisplayPriceForEventLogic> {
  /**
   * This class keeps no instance of its own, so whether each call gets a fresh Impl depends only
   * on the impl provider given.
   */
  override fun invoke(): GetListingDisplayPriceForEventLogic =
    module.provideGetListingDisplayPriceForEventLogic(impl())
}

/**
 * Metro factory of [ListingsApplicationBindingModule.provideListingsRepository].
 */
public class `ListingsApplicationBindingModule$ProvideListingsRepositoryMetroFactory`(
  @JvmField val module: ListingsApplicationBindingModule,
  @JvmField val impl: Provider<ListingsRepositoryImpl>,
) : Provider<ListingsRepository> {
  /**
   * impl() is called on every invoke, so any reuse of the repository comes from the provider
   * passed in.
   */
  override fun invoke(): ListingsRepository = module.provideListingsRepository(impl())
}
