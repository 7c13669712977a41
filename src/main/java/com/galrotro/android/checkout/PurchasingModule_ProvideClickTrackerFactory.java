/*
 * Dagger Factory for the ClickTracker binding. It stores the module and one Provider for each
 * ClickTrackerImpl dependency. Each get() pulls every provider in field order, builds a new
 * ClickTrackerImpl from the values, and null-checks the result before returning it as a
 * ClickTracker. The ClickTrackerImpl constructor therefore sees a snapshot of the providers taken
 * at call time, and no instance is reused between calls.
 */
package com.galrotro.android.checkout;

import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.androidid.AndroidIdController;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiServiceEventClick;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasingModule_ProvideClickTrackerFactory implements Factory<ClickTracker> {
  private final PurchasingModule module;

  private final Provider<GalroTroApiServiceEventClick> apiProvider;

  private final Provider<AuthController> controllerProvider;

  private final Provider<AdvertisingInfoController> infoControllerProvider;

  private final Provider<AndroidIdController> androidIdControllerProvider;

  /**
   * Supplies the GeoLocationProvider passed as the fifth ClickTrackerImpl argument.
   */
  private final Provider<GeoLocationProvider> providerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  /**
   * Scheduler factory handed to ClickTrackerImpl so the tracker can pick its own threads.
   */
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Private so construction goes through create(). Each assert rejects a null only when assertions
   * are enabled, and otherwise a null is stored silently until get() dereferences it.
   */
  private PurchasingModule_ProvideClickTrackerFactory(
      PurchasingModule module,
      Provider<GalroTroApiServiceEventClick> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<AdvertisingInfoController> infoControllerProvider,
      Provider<AndroidIdController> androidIdControllerProvider,
      Provider<GeoLocationProvider> providerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert infoControllerProvider != null;
    this.infoControllerProvider = infoControllerProvider;
    assert androidIdControllerProvider != null;
    this.androidIdControllerProvider = androidIdControllerProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert networkStatusServiceProvider != null;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call builds a fresh ClickTrackerImpl. The argument order mirrors the field order and must
   * match the ClickTrackerImpl constructor parameters.
   */
  @Override
  public ClickTracker get() {
    ClickTracker provided =
        new ClickTrackerImpl(
            apiProvider.get(),
            controllerProvider.get(),
            infoControllerProvider.get(),
            androidIdControllerProvider.get(),
            providerProvider.get(),
            networkStatusServiceProvider.get(),
            rxSchedProvider.get(),
            loggerProvider.get(),
            analyticsProvider.get());
    // checkNotNull throws NullPointerException with this message on null. Because provided comes
    // straight from a constructor call, it is never null, so the check always passes.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that only captures the module and providers, and nothing is resolved until
   * get().
   */
  public static Factory<ClickTracker> create(
      PurchasingModule module,
      Provider<GalroTroApiServiceEventClick> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<AdvertisingInfoController> infoControllerProvider,
      Provider<AndroidIdController> androidIdControllerProvider,
      Provider<GeoLocationProvider> providerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    return new PurchasingModule_ProvideClickTrackerFactory(
        module,
        apiProvider,
        controllerProvider,
        infoControllerProvider,
        androidIdControllerProvider,
        providerProvider,
        networkStatusServiceProvider,
        rxSchedProvider,
        loggerProvider,
        analyticsProvider);
  }
}
