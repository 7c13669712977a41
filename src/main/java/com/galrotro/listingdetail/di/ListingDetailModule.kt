/*
 * Supplies a FeatureScope-scoped ListingDetailApi from the shared Retrofit instance, plus a Metro
 * provider that calls the module method. It has no ContributesTo, so a graph must include it
 * explicitly.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.data.api.ListingDetailApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import com.galrotro.anvil.feature.FeatureScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@BindingContainer
class ListingDetailModule {
    @Provides
    @SingleIn(FeatureScope::class)
    fun provideListingDetailApi(factory: SgApiFactory.Essential): ListingDetailApi {
        // The cast throws ClassCastException whenever defaultFactory is not a RetrofitApiFactory.
        return (factory.defaultFactory as RetrofitApiFactory).retrofit.create(ListingDetailApi::class.java)
    }


    class ProvideListingDetailApiMetroFactory(
        @JvmField val instance: ListingDetailModule,
        @JvmField val factory: dev.zacsweers.metro.Provider<SgApiFactory.Essential>,
    ) : dev.zacsweers.metro.Provider<ListingDetailApi> {
        /**
         * Each invoke resolves the factory provider first, then passes its result to the module
         * method.
         */
        override fun invoke(): ListingDetailApi = instance.provideListingDetailApi(factory())
    }
}
