/*
 * Sets six dependencies, among them an API client, a location controller and a recent-locations
 * store, on an existing LocationPickerFragment. Providers arrive once through create or the
 * constructor and stay in final fields. Every injectMembers call takes one value from each
 * provider and assigns it, the logger via the base fragment's injector and the rest via this
 * class's static setters.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.history.location.RecentLocationsStore;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocationPickerFragment_MembersInjector implements MembersInjector<LocationPickerFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RecentLocationsStore> recentLocationsStoreProvider;

  /**
   * Feeds the fragment's api field, so its setter is named injectApi rather than after the
   * GalroTroApiV2 type.
   */
  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<LegacyLocationController> locationControllerProvider;

  private final Provider<RxBinder2> rxBinderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * No validation: a null provider is stored and fails only when injectMembers calls get on it.
   */
  public LocationPickerFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<RecentLocationsStore> recentLocationsStoreProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.loggerProvider = loggerProvider;
    this.recentLocationsStoreProvider = recentLocationsStoreProvider;
    this.apiProvider = apiProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Same effect as the constructor; the six provider types are distinct, so passing them in the
   * wrong order is a compile error rather than miswiring.
   */
  public static MembersInjector<LocationPickerFragment> create(
      Provider<Logger> loggerProvider,
      Provider<RecentLocationsStore> recentLocationsStoreProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<LegacyLocationController> locationControllerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new LocationPickerFragment_MembersInjector(loggerProvider, recentLocationsStoreProvider, apiProvider, locationControllerProvider, rxBinderProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Values are fetched in declaration order, one get per provider per call; injecting the same
   * fragment twice fetches again and replaces the first values.
   */
  @Override
  public void injectMembers(LocationPickerFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    LocationPickerFragment_MembersInjector.injectRecentLocationsStore(instance, recentLocationsStoreProvider.get());
    LocationPickerFragment_MembersInjector.injectApi(instance, apiProvider.get());
    LocationPickerFragment_MembersInjector.injectLocationController(instance, locationControllerProvider.get());
    LocationPickerFragment_MembersInjector.injectRxBinder(instance, rxBinderProvider.get());
    LocationPickerFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  /**
   * These setters write straight into the fragment's fields, which therefore must not be private;
   * a null argument is stored as null.
   */
  public static void injectRecentLocationsStore(LocationPickerFragment instance, RecentLocationsStore recentLocationsStore) {
    instance.recentLocationsStore = recentLocationsStore;
  }

  public static void injectApi(LocationPickerFragment instance, GalroTroApiV2 api) {
    instance.api = api;
  }

  public static void injectLocationController(LocationPickerFragment instance, LegacyLocationController locationController) {
    instance.locationController = locationController;
  }

  public static void injectRxBinder(LocationPickerFragment instance, RxBinder2 rxBinder) {
    // The binder and the scheduler factory have separate setters, so either can be replaced on its
    // own without the other providers.
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSchedulerFactory(LocationPickerFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
