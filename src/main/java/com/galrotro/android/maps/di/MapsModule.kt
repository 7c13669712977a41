/*
 * Supplies the maps feature's Metro bindings: the repository interface is bound to its
 * implementation, and four Retrofit service interfaces are created from the Retrofit held by an
 * injected factory's defaultFactory. Row lines and seats come from the map-coordinates factory,
 * venue config from SgApiFactory.Standard, and map tiles from MapTilesApiFactory. Each cast to
 * RetrofitApiFactory throws ClassCastException when defaultFactory is another type.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.data.api.MapsApi
import com.galrotro.android.maps.data.api.RowLinesApi
import com.galrotro.android.maps.data.api.SeatsApi
import com.galrotro.android.maps.data.api.VenueConfigApi
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.repository.MapsRepositoryImpl
import com.galrotro.networking.di.constraint.MapCoordinatesApiFactory
import com.galrotro.networking.di.constraint.MapTilesApiFactory
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provides

public class MapsModule {
    /**
     * Requests for MapsRepository receive the injected MapsRepositoryImpl unchanged.
     */
    @Provides
    public fun provideMapsRepository(repository: MapsRepositoryImpl): MapsRepository = repository

    @Provides
    public fun provideRowLinesApi(mapCoordinatesApiFactory: MapCoordinatesApiFactory): RowLinesApi =
        (mapCoordinatesApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(RowLinesApi::class.java)

    @Provides
    public fun provideSeatsApi(mapCoordinatesApiFactory: MapCoordinatesApiFactory): SeatsApi =
        (mapCoordinatesApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SeatsApi::class.java)

    @Provides
    public fun provideVenueConfigApi(factory: SgApiFactory.Standard): VenueConfigApi =
        (factory.defaultFactory as RetrofitApiFactory).retrofit.create(VenueConfigApi::class.java)

    @Provides
    public fun providesMapsApi(factory: MapTilesApiFactory): MapsApi =
        (factory.defaultFactory as RetrofitApiFactory).retrofit.create(MapsApi::class.java)
}
