/*
 * Supplies the listings Retrofit API, built once per app scope, and the quantity filter
 * repository. It also holds hand-written Metro Provider classes that produce the same objects.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.listings.data.api.ListingsApi
import com.galrotro.android.listings.data.repository.InMemoryQuantityFilterRepository
import com.galrotro.networking.di.constraint.SgListingsApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

public class ListingsApplicationModule {

    /**
     * Assumes the factory's defaultFactory is a RetrofitApiFactory; any other type fails with
     * ClassCastException.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun providesListingsApi(
        factory: SgListingsApiFactory,
    ): ListingsApi = (factory.defaultFactory as RetrofitApiFactory).retrofit.create(ListingsApi::class.java)

    /**
     * This binding is unscoped, so each injection gets a new in-memory repository whose filter
     * state is not shared with other instances.
     */
    @Provides
    public fun provideQuantityFilterRepository(): QuantityFilterRepository = InMemoryQuantityFilterRepository()


    /**
     * Resolves the SgListingsApiFactory provider on each invoke and passes it to the module
     * method.
     */
    public class ProvidesListingsApiMetroFactory(
        @JvmField public val instance: ListingsApplicationModule,
        @JvmField public val factory: dev.zacsweers.metro.Provider<SgListingsApiFactory>,
    ) : dev.zacsweers.metro.Provider<ListingsApi> {
        override fun invoke(): ListingsApi = instance.providesListingsApi(factory())
    }

    /**
     * Builds the repository directly, so each invoke returns a fresh instance.
     */
    public class ProvideQuantityFilterRepositoryMetroFactory : dev.zacsweers.metro.Provider<QuantityFilterRepository> {
        override fun invoke(): QuantityFilterRepository = InMemoryQuantityFilterRepository()
    }
}
