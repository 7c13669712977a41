/*
 * Providers for the maps feature's dependency graph, one for each MapsModule function shown here.
 * Each one holds the module instance and the providers of that function's arguments. A call pulls
 * the arguments from those providers and passes them to the module function. No state is kept
 * between calls, so invoking twice asks the input provider again and calls the module function
 * again.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.api.MapsApi
import com.galrotro.android.maps.data.api.RowLinesApi
import com.galrotro.android.maps.data.api.SeatsApi
import com.galrotro.android.maps.data.api.VenueConfigApi
import com.galrotro.android.maps.data.repository.MapsRepositoryImpl
import com.galrotro.networking.di.constraint.MapCoordinatesApiFactory
import com.galrotro.networking.di.constraint.MapTilesApiFactory
import com.galrotro.networking.di.constraint.SgApiFactory
import dev.zacsweers.metro.Provider

/**
 * Metro factories of [MapsModule]'s bindings: each call reads its inputs and delegates to the
 * module function, so caching is up to the caller (the graph wraps them in DoubleCheck).
 */
public class `MapsModule$ProvideMapsRepositoryMetroFactory`(
  @JvmField val module: MapsModule,
  @JvmField val repository: Provider<MapsRepositoryImpl>,
) : Provider<MapsRepository> {
  /**
   * Resolves the concrete MapsRepositoryImpl first, then lets the module hand it out under the
   * MapsRepository interface type.
   */
  override fun invoke(): MapsRepository = module.provideMapsRepository(repository())
}

/**
 * Row-line and seats APIs are both built from the map-coordinates API factory.
 */
public class `MapsModule$ProvideRowLinesApiMetroFactory`(
  @JvmField val module: MapsModule,
  @JvmField val mapCoordinatesApiFactory: Provider<out MapCoordinatesApiFactory>,
) : Provider<RowLinesApi> {
  override fun invoke(): RowLinesApi = module.provideRowLinesApi(mapCoordinatesApiFactory())
}

public class `MapsModule$ProvideSeatsApiMetroFactory`(
  @JvmField val module: MapsModule,
  @JvmField val mapCoordinatesApiFactory: Provider<out MapCoordinatesApiFactory>,
) : Provider<SeatsApi> {
  override fun invoke(): SeatsApi = module.provideSeatsApi(mapCoordinatesApiFactory())
}

/**
 * The venue configuration API comes from the standard SgApiFactory, not from one of the
 * map-specific factories.
 */
public class `MapsModule$ProvideVenueConfigApiMetroFactory`(
  @JvmField val module: MapsModule,
  @JvmField val factory: Provider<out SgApiFactory.Standard>,
) : Provider<VenueConfigApi> {
  override fun invoke(): VenueConfigApi = module.provideVenueConfigApi(factory())
}

/**
 * The map API is built from the map-tiles factory; its module function is named providesMapsApi,
 * with an s.
 */
public class `MapsModule$ProvidesMapsApiMetroFactory`(
  @JvmField val module: MapsModule,
  @JvmField val factory: Provider<out MapTilesApiFactory>,
) : Provider<MapsApi> {
  override fun invoke(): MapsApi = module.providesMapsApi(factory())
}
