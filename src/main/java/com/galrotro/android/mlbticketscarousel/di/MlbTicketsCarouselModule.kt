/*
 * Provides the carousel's network pieces. The API interface is created from the Retrofit instance
 * of the shared essential API factory's default factory. A MlbNetworkDataProviderFactory is built
 * around the injected repository and the contracts passed to each call.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.core.repository.EventTicketsTicketBackRepository
import com.galrotro.android.mlbticketscarousel.data.api.EventTicketsTicketBackApi
import com.galrotro.android.mlbticketscarousel.view.MlbNetworkDataProvider
import com.galrotro.android.mlbticketscarousel.view.MlbNetworkDataProviderFactory
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class MlbTicketsCarouselModule {
    @Provides
    fun providesEventTicketsTicketBackApi(
        factory: SgApiFactory.Essential,
    ): EventTicketsTicketBackApi {
        val defaultFactory = factory.defaultFactory as RetrofitApiFactory
        // Retrofit's create builds the API implementation from the interface annotations, using
        // the base URL and converters already configured on that shared Retrofit instance.
        return defaultFactory
            .retrofit
            .create(EventTicketsTicketBackApi::class.java)
    }

    /**
     * Each call to the factory lambda builds a new provider, but every provider shares the single
     * repository injected here.
     */
    @Provides
    fun providesMlbNetworkDataProviderFactory(
        eventTicketsTicketBackRepository: EventTicketsTicketBackRepository
    ): MlbNetworkDataProviderFactory = MlbNetworkDataProviderFactory { contracts ->
        MlbNetworkDataProvider(
            eventTicketsTicketBackRepository = eventTicketsTicketBackRepository,
            contracts = contracts
        )
    }
}
