/*
 * Dagger Factory that supplies ListingToBucketMapper as a MapboxListingToBucketMapper. Instead of
 * handing over the filters and map-data controllers, get() passes the results of
 * filteredListings() and mapGeometry() called on them, together with the two Schedulers, the
 * AipHelper and the injected Logger wrapped in an ApiLogLogger tagged "ListingToBucketMapper".
 * Each call builds a new mapper and a new wrapping logger.
 */
package com.galrotro.android.map;

import com.galrotro.android.log.ApiLogLogger;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.ListingToBucketMapper;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.MapboxListingToBucketMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MapDataModule_ProvideListingToBucketMapperFactory implements Factory<ListingToBucketMapper> {
    private final MapDataModule module;

    /**
     * Used during get() only to call filteredListings(); the controller itself is not passed to
     * the mapper.
     */
    private final Provider<ListingFiltersController> filtersControllerProvider;

    /**
     * Used during get() only to call mapGeometry(); the controller itself is not passed to the
     * mapper.
     */
    private final Provider<MapDataController> mapDataControllerProvider;

    private final Provider<Scheduler> workProvider;

    private final Provider<Scheduler> publishProvider;

    private final Provider<AipHelper> aipHelperProvider;

    private final Provider<Logger> loggerProvider;

    private MapDataModule_ProvideListingToBucketMapperFactory(
            MapDataModule module,
            Provider<ListingFiltersController> filtersControllerProvider,
            Provider<MapDataController> mapDataControllerProvider,
            Provider<Scheduler> workProvider,
            Provider<Scheduler> publishProvider,
            Provider<AipHelper> aipHelperProvider,
            Provider<Logger> loggerProvider) {
        assert module != null;
        this.module = module;
        assert filtersControllerProvider != null;
        this.filtersControllerProvider = filtersControllerProvider;
        assert mapDataControllerProvider != null;
        this.mapDataControllerProvider = mapDataControllerProvider;
        assert workProvider != null;
        this.workProvider = workProvider;
        assert publishProvider != null;
        this.publishProvider = publishProvider;
        assert aipHelperProvider != null;
        this.aipHelperProvider = aipHelperProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ListingToBucketMapper get() {
        // All six dependencies are fetched into locals in this fixed order before any accessor or
        // constructor runs; filteredListings() and mapGeometry() are then called once each on the
        // controllers obtained here.
        ListingFiltersController filtersController = filtersControllerProvider.get();
        MapDataController mapDataController = mapDataControllerProvider.get();
        Scheduler work = workProvider.get();
        Scheduler publish = publishProvider.get();
        AipHelper aipHelper = aipHelperProvider.get();
        // This logger is not passed directly; it is wrapped below with the mapper's tag.
        Logger logger = loggerProvider.get();
        return Preconditions.checkNotNull(
            new MapboxListingToBucketMapper(
                    filtersController.filteredListings(),
                    mapDataController.mapGeometry(),
                    work,
                    publish,
                    aipHelper,
                    new ApiLogLogger("ListingToBucketMapper", logger)),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameter order matches the constructor; the work scheduler precedes the publish scheduler,
     * and since both share one type, the compiler cannot catch a swap.
     */
    public static Factory<ListingToBucketMapper> create(
            MapDataModule module,
            Provider<ListingFiltersController> filtersControllerProvider,
            Provider<MapDataController> mapDataControllerProvider,
            Provider<Scheduler> workProvider,
            Provider<Scheduler> publishProvider,
            Provider<AipHelper> aipHelperProvider,
            Provider<Logger> loggerProvider) {
        return new MapDataModule_ProvideListingToBucketMapperFactory(
            module,
            filtersControllerProvider,
            mapDataControllerProvider,
            workProvider,
            publishProvider,
            aipHelperProvider,
            loggerProvider);
    }
}
