/*
 * Creates the event and UGC metadata Retrofit API clients from the standard API factory. Each
 * method casts that factory's default factory to RetrofitApiFactory, which throws
 * ClassCastException if it is any other type.
 */
package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.GalroTroEventsApi
import com.galrotro.event.data.api.galrotro.UgcMetadataApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import dev.zacsweers.metro.Provides

public class EventModule {
    @Provides
    public fun providesEventsApi(
        factory: SgApiFactory.Standard
    ): GalroTroEventsApi = (factory.defaultFactory as RetrofitApiFactory).retrofit.create(GalroTroEventsApi::class.java)

    @Provides
    public fun providesUgcMetadataApi(
        factory: SgApiFactory.Standard
    ): UgcMetadataApi = (factory.defaultFactory as RetrofitApiFactory).retrofit.create(UgcMetadataApi::class.java)
}
