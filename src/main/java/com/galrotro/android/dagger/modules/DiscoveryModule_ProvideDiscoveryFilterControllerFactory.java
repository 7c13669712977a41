/*
 * Supplies a DiscoveryFilterController built as a DiscoveryFilterControllerImpl around a
 * GeoLocationProvider. The factory holds both a location provider and a scheduler-factory
 * provider, and each get() call queries both, location first, before constructing a new controller
 * that receives only the location value.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.filter.DiscoveryFilterController;
import com.galrotro.android.discovery.filter.DiscoveryFilterControllerImpl;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoveryModule_ProvideDiscoveryFilterControllerFactory
    implements Factory<DiscoveryFilterController> {
  private final DiscoveryModule module;

  private final Provider<GeoLocationProvider> geoLocationProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private DiscoveryModule_ProvideDiscoveryFilterControllerFactory(
      DiscoveryModule module,
      Provider<GeoLocationProvider> geoLocationProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    assert module != null;
    this.module = module;
    assert geoLocationProvider != null;
    this.geoLocationProvider = geoLocationProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public DiscoveryFilterController get() {
    // Fetched into a local first because the scheduler-factory call sits between this lookup and
    // the constructor call.
    GeoLocationProvider locationProvider = geoLocationProvider.get();
    // The scheduler factory is requested but not passed to the filter controller.
    rxSchedulerFactoryProvider.get();
    // Whatever the scheduler factory provider does on get() still runs on every call, even though
    // its result is dropped; a new expression never returns null, so this check cannot throw.
    return Preconditions.checkNotNull(
        new DiscoveryFilterControllerImpl(locationProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoveryFilterController>
      create(
          DiscoveryModule module,
          Provider<GeoLocationProvider> geoLocationProvider,
          Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new DiscoveryModule_ProvideDiscoveryFilterControllerFactory(
        module, geoLocationProvider, rxSchedulerFactoryProvider);
  }
}
