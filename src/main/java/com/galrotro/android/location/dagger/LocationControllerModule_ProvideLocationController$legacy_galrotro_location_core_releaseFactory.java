/*
 * Builds the LegacyLocationController for the Dagger graph by delegating to the
 * provideLocationController method of LocationControllerModule. The constructor or create stores
 * the module instance and five providers. Each get() resolves the fused-location wrapper,
 * scheduler factory, preferences, geocode mapper and permission checker, then calls the static
 * helper. The helper invokes the module method and rejects a null result. The scope metadata names
 * javax.inject.Singleton, but this factory does no caching of its own, so every get() call builds
 * a new controller.
 */
package com.galrotro.android.location.dagger;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.controller.LocationPreferences;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory implements Factory<LegacyLocationController> {
    /**
     * The module instance does the actual construction. It is passed in rather than created here,
     * so the same module object, and any state it holds, is used on every call.
     */
    private final LocationControllerModule module;
    private final Provider<FusedLocationProviderApiWrapper> wrapperProvider;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
    private final Provider<LocationPreferences> preferencesProvider;
    private final Provider<GeocodeMapper> geocodeMapperProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory(
        LocationControllerModule module,
        Provider<FusedLocationProviderApiWrapper> wrapperProvider,
        Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
        Provider<LocationPreferences> preferencesProvider,
        Provider<GeocodeMapper> geocodeMapperProvider,
        Provider<PermissionChecker> permissionCheckerProvider) {
        this.module = module;
        this.wrapperProvider = wrapperProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.geocodeMapperProvider = geocodeMapperProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    @Override
    public LegacyLocationController get() {
        // The provider get() calls run left to right in argument order before the module method is
        // entered. An exception from any of them stops the build before the module is called.
        return provideLocationController$legacy_galrotro_location_core_release(module, wrapperProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), geocodeMapperProvider.get(), permissionCheckerProvider.get());
    }

    public static LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory create(
        LocationControllerModule module,
        Provider<FusedLocationProviderApiWrapper> wrapperProvider,
        Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
        Provider<LocationPreferences> preferencesProvider,
        Provider<GeocodeMapper> geocodeMapperProvider,
        Provider<PermissionChecker> permissionCheckerProvider) {
        return new LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory(module, wrapperProvider, rxSchedulerFactoryProvider, preferencesProvider, geocodeMapperProvider, permissionCheckerProvider);
    }

    /**
     * Can be called with dependencies that are already resolved instead of providers. get() routes
     * through this method, so both paths share the same null check.
     */
    public static LegacyLocationController provideLocationController$legacy_galrotro_location_core_release(
        LocationControllerModule instance,
        FusedLocationProviderApiWrapper wrapper,
        RxSchedulerFactory2 rxSchedulerFactory,
        LocationPreferences preferences,
        GeocodeMapper geocodeMapper,
        PermissionChecker permissionChecker) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // because the binding is not marked nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationController(wrapper, rxSchedulerFactory, preferences, geocodeMapper, permissionChecker));
    }
}
