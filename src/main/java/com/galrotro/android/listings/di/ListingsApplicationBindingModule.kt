/*
 * Metro @Provides methods that hand out each implementation under its interface type. Code that
 * injects ListingsRepository or GetListingDisplayPriceForEventLogic receives the injected Impl,
 * and neither binding is scoped here.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.data.repository.ListingsRepositoryImpl
import dev.zacsweers.metro.Provides

public class ListingsApplicationBindingModule {

    @Provides
    public fun provideGetListingDisplayPriceForEventLogic(
        impl: GetListingDisplayPriceForEventLogic.Impl,
    ): GetListingDisplayPriceForEventLogic = impl

    @Provides
    public fun provideListingsRepository(impl: ListingsRepositoryImpl): ListingsRepository = impl
}
