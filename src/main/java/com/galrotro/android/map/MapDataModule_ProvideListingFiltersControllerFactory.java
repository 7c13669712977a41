/*
 * Dagger Factory that supplies ListingFiltersController as a MapboxListingFiltersController. Each
 * get() pulls a MapDataController, the UserPreferences, an AipHelper and two Schedulers from their
 * providers and passes them straight to the constructor, creating a new controller per call. Both
 * scheduler providers have the type Provider<Scheduler>, so only their parameter positions in
 * create() and the constructor tell them apart.
 */
package com.galrotro.android.map;

import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.MapboxListingFiltersController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MapDataModule_ProvideListingFiltersControllerFactory implements Factory<ListingFiltersController> {
    private final MapDataModule module;

    private final Provider<MapDataController> mapDataControllerProvider;

    private final Provider<UserPreferences> preferenceDelegateProvider;

    private final Provider<AipHelper> aipHelperProvider;

    /**
     * Scheduler given in the work slot, fourth in the controller's arguments; swapping it with
     * publishProvider still compiles because both have the same type.
     */
    private final Provider<Scheduler> workProvider;

    /**
     * Scheduler given in the publish slot, the last constructor argument.
     */
    private final Provider<Scheduler> publishProvider;

    private MapDataModule_ProvideListingFiltersControllerFactory(
            MapDataModule module,
            Provider<MapDataController> mapDataControllerProvider,
            Provider<UserPreferences> preferenceDelegateProvider,
            Provider<AipHelper> aipHelperProvider,
            Provider<Scheduler> workProvider,
            Provider<Scheduler> publishProvider) {
        assert module != null;
        this.module = module;
        assert mapDataControllerProvider != null;
        this.mapDataControllerProvider = mapDataControllerProvider;
        assert preferenceDelegateProvider != null;
        this.preferenceDelegateProvider = preferenceDelegateProvider;
        assert aipHelperProvider != null;
        this.aipHelperProvider = aipHelperProvider;
        assert workProvider != null;
        this.workProvider = workProvider;
        assert publishProvider != null;
        this.publishProvider = publishProvider;
    }

    @Override
    public ListingFiltersController get() {
        return Preconditions.checkNotNull(
            new MapboxListingFiltersController(
                    mapDataControllerProvider.get(),
                    preferenceDelegateProvider.get(),
                    aipHelperProvider.get(),
                    workProvider.get(),
                    publishProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The order of create()'s parameters must match the constructor: map data controller,
     * preferences, AIP helper, then the work scheduler before the publish scheduler.
     */
    public static Factory<ListingFiltersController> create(
            MapDataModule module,
            Provider<MapDataController> mapDataControllerProvider,
            Provider<UserPreferences> preferenceDelegateProvider,
            Provider<AipHelper> aipHelperProvider,
            Provider<Scheduler> workProvider,
            Provider<Scheduler> publishProvider) {
        return new MapDataModule_ProvideListingFiltersControllerFactory(
            module,
            mapDataControllerProvider,
            preferenceDelegateProvider,
            aipHelperProvider,
            workProvider,
            publishProvider);
    }
}
