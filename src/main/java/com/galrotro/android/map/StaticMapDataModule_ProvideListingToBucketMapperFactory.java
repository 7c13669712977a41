/*
 * Supplies ListingToBucketMapper instances as MapboxListingToBucketMapper objects. Unlike the
 * other map factories here, it does not hand the two controllers to the mapper. It calls
 * filteredListings on the filters controller and mapGeometry on the map data controller, then
 * passes those results along with two schedulers, an AipHelper and a tagged logger.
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

public final class StaticMapDataModule_ProvideListingToBucketMapperFactory implements Factory<ListingToBucketMapper> {
  private final StaticMapDataModule module;

  private final Provider<ListingFiltersController> filtersControllerProvider;

  private final Provider<MapDataController> mapDataControllerProvider;

  /**
   * work and publish share the Scheduler type and are matched only by argument position, in create
   * and in the constructor call below, so their order must stay aligned.
   */
  private final Provider<Scheduler> workProvider;

  private final Provider<Scheduler> publishProvider;

  private final Provider<AipHelper> aipHelperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Every call builds a new mapper from whatever filteredListings and mapGeometry return at that
   * moment. Each call also wraps the injected Logger in a new ApiLogLogger tagged
   * "ListingToBucketMapper", so the tag is fixed here rather than supplied by the graph.
   */
  @Override public ListingToBucketMapper get() {
    ListingFiltersController filtersController = filtersControllerProvider.get();
    MapDataController mapDataController = mapDataControllerProvider.get();
    Scheduler work = workProvider.get();
    Scheduler publish = publishProvider.get();
    AipHelper aipHelper = aipHelperProvider.get();
    Logger logger = loggerProvider.get();
    return Preconditions.checkNotNull(
        new MapboxListingToBucketMapper(filtersController.filteredListings(), mapDataController.mapGeometry(), work, publish, aipHelper, new ApiLogLogger("ListingToBucketMapper", logger)), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Null providers are caught here only when assertions are enabled; otherwise a null surfaces as
   * NullPointerException inside get.
   */
  private StaticMapDataModule_ProvideListingToBucketMapperFactory(StaticMapDataModule module, Provider<ListingFiltersController> filtersControllerProvider, Provider<MapDataController> mapDataControllerProvider, Provider<Scheduler> workProvider, Provider<Scheduler> publishProvider, Provider<AipHelper> aipHelperProvider, Provider<Logger> loggerProvider) {  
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

  public static Factory<ListingToBucketMapper> create(StaticMapDataModule module, Provider<ListingFiltersController> filtersControllerProvider, Provider<MapDataController> mapDataControllerProvider, Provider<Scheduler> workProvider, Provider<Scheduler> publishProvider, Provider<AipHelper> aipHelperProvider, Provider<Logger> loggerProvider) {  
    return new StaticMapDataModule_ProvideListingToBucketMapperFactory(module, filtersControllerProvider, mapDataControllerProvider, workProvider, publishProvider, aipHelperProvider, loggerProvider);
  }
}
