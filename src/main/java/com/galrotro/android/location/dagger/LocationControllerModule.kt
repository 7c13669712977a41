/*
 * Supplies Dagger with two singleton LegacyLocationController bindings that differ only in whether
 * a GeocodeMapper is passed in. The controller built with the mapper is bound under the "geocoder"
 * qualifier, and the one built without it is the unqualified default.
 */
package com.galrotro.android.location.dagger

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.controller.LegacyLocationControllerImpl
import com.galrotro.android.location.controller.LocationPreferences
import com.galrotro.android.location.controller.NoGeocoderLocationControllerImpl
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides the legacy location controller, with or without reverse-geocoding of the city.
 */
@Module
internal class LocationControllerModule {
    @Provides
    @Singleton
    @Named("geocoder")
    fun provideLocationController(
        wrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory2,
        preferences: LocationPreferences,
        geocodeMapper: GeocodeMapper,
        permissionChecker: PermissionChecker,
    ): LegacyLocationController =
        LegacyLocationControllerImpl(wrapper, rxSchedulerFactory, preferences, geocodeMapper, permissionChecker)

    /**
     * This binding needs no GeocodeMapper. Because each binding is its own singleton, the two
     * controllers are distinct instances.
     */
    @Provides
    @Singleton
    fun provideLocationControllerWithoutGeocoder(
        wrapper: FusedLocationProviderApiWrapper,
        rxSchedulerFactory: RxSchedulerFactory2,
        preferences: LocationPreferences,
        permissionChecker: PermissionChecker,
    ): LegacyLocationController =
        NoGeocoderLocationControllerImpl(wrapper, rxSchedulerFactory, preferences, permissionChecker)
}
