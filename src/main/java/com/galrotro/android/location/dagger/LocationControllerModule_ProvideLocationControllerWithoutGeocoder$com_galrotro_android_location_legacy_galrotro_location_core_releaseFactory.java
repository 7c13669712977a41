/*
 * Dagger factory that builds the no-geocoder LegacyLocationController by pulling each dependency
 * from its provider and passing them all to the module's provide method. The constructor and the
 * static create method only store references, so nothing is built until get is called. Every get
 * call resolves all four providers again and calls the module again; the singleton scope is
 * recorded only as metadata, so any caching has to happen outside this class.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.controller.LocationPreferences;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the LegacyLocationController that does not reverse-geocode the city.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LocationControllerModule_ProvideLocationControllerWithoutGeocoder$com_galrotro_android_location_legacy_galrotro_location_core_releaseFactory implements Factory<LegacyLocationController> {
    /**
     * Module instance whose provideLocationControllerWithoutGeocoder method does the actual
     * construction; the factory only forwards arguments to it.
     */
    private final LocationControllerModule module;
    private final Provider<FusedLocationProviderApiWrapper> wrapperProvider;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
    private final Provider<LocationPreferences> preferencesProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public LocationControllerModule_ProvideLocationControllerWithoutGeocoder$com_galrotro_android_location_legacy_galrotro_location_core_releaseFactory(
        LocationControllerModule module,
        Provider<FusedLocationProviderApiWrapper> wrapperProvider,
        Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
        Provider<LocationPreferences> preferencesProvider,
        Provider<PermissionChecker> permissionCheckerProvider) {
        this.module = module;
        this.wrapperProvider = wrapperProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    @Override
    public LegacyLocationController get() {
        // Arguments go in the module method's parameter order: wrapper, schedulers, preferences,
        // permission checker. If the module returns null, checkNotNullFromProvides throws rather
        // than letting the null reach injection sites.
        return Preconditions.checkNotNullFromProvides(module.provideLocationControllerWithoutGeocoder(wrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), permissionCheckerProvider.get()));
    }

    /**
     * Static equivalent of the constructor that performs no work beyond storing the five
     * references.
     */
    public static LocationControllerModule_ProvideLocationControllerWithoutGeocoder$com_galrotro_android_location_legacy_galrotro_location_core_releaseFactory create(
        LocationControllerModule module,
        Provider<FusedLocationProviderApiWrapper> wrapperProvider,
        Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
        Provider<LocationPreferences> preferencesProvider,
        Provider<PermissionChecker> permissionCheckerProvider) {
        return new LocationControllerModule_ProvideLocationControllerWithoutGeocoder$com_galrotro_android_location_legacy_galrotro_location_core_releaseFactory(module, wrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, permissionCheckerProvider);
    }
}
