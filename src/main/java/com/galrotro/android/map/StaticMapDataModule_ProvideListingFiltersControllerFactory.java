/*
 * Supplies ListingFiltersController instances as MapboxListingFiltersController objects assembled
 * from five providers: a map data controller, user preferences, an AipHelper and two schedulers.
 * The factory holds only providers. Every dependency is resolved when get runs, not when create is
 * called, so building the factory does not require those objects to exist yet.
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

public final class StaticMapDataModule_ProvideListingFiltersControllerFactory implements Factory<ListingFiltersController> {
  private final StaticMapDataModule module;

  private final Provider<MapDataController> mapDataControllerProvider;

  private final Provider<UserPreferences> preferenceDelegateProvider;

  private final Provider<AipHelper> aipHelperProvider;

  /**
   * Both scheduler providers share the Scheduler type and are told apart only by position: the
   * first becomes the constructor's work argument and the second its publish argument, so swapping
   * them in create swaps the schedulers.
   */
  private final Provider<Scheduler> workProvider;

  private final Provider<Scheduler> publishProvider;

  /**
   * Resolves the providers in field order and builds a fresh controller on every call;
   * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the
   * message below.
   */
  @Override public ListingFiltersController get() {
    MapDataController mapDataController = mapDataControllerProvider.get();
    UserPreferences preferenceDelegate = preferenceDelegateProvider.get();
    AipHelper aipHelper = aipHelperProvider.get();
    Scheduler work = workProvider.get();
    Scheduler publish = publishProvider.get();
    return Preconditions.checkNotNull(
        new MapboxListingFiltersController(mapDataController, preferenceDelegate, aipHelper, work, publish), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The assert checks run only when the JVM has assertions enabled; otherwise a null provider is
   * stored and fails with NullPointerException on the first get.
   */
  private StaticMapDataModule_ProvideListingFiltersControllerFactory(StaticMapDataModule module, Provider<MapDataController> mapDataControllerProvider, Provider<UserPreferences> preferenceDelegateProvider, Provider<AipHelper> aipHelperProvider, Provider<Scheduler> workProvider, Provider<Scheduler> publishProvider) {  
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

  public static Factory<ListingFiltersController> create(StaticMapDataModule module, Provider<MapDataController> mapDataControllerProvider, Provider<UserPreferences> preferenceDelegateProvider, Provider<AipHelper> aipHelperProvider, Provider<Scheduler> workProvider, Provider<Scheduler> publishProvider) {  
    return new StaticMapDataModule_ProvideListingFiltersControllerFactory(module, mapDataControllerProvider, preferenceDelegateProvider, aipHelperProvider, workProvider, publishProvider);
  }
}
