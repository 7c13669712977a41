/*
 * Builds the DiscoveryController binding as a DiscoveryControllerImpl from nine dependencies: the
 * Application, the discovery filter controller, the auth controller, GalroTroApiV2, the Rx
 * scheduler factory, the logger, the discovery debug controller, a String value and the
 * advertising-info controller. create() captures one provider per dependency, and every get() call
 * reads all nine providers anew and constructs a fresh controller. Whether collaborators are
 * shared between controllers depends only on what those providers return, since this factory
 * caches nothing.
 */
package com.galrotro.android.dagger.modules;

import android.app.Application;

import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.discovery.DiscoveryController;
import com.galrotro.android.discovery.DiscoveryControllerImpl;
import com.galrotro.android.discovery.DiscoveryDebugController;
import com.galrotro.android.discovery.filter.DiscoveryFilterController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoveryControllerModule_ProvideDiscoveryControllerFactory
    implements Factory<DiscoveryController> {
  private final DiscoveryControllerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DiscoveryFilterController> discoveryFilterControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<GalroTroApiV2> galroTroApiV2Provider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DiscoveryDebugController> discoveryDebugControllerProvider;

  /**
   * Being a Provider<String>, this is the one dependency whose type alone does not fix its
   * meaning; its value becomes the eighth constructor argument, and this factory forwards a null
   * value without checking it.
   */
  private final Provider<String> sevenpackUuidProvider;

  private final Provider<AdvertisingInfoController> advertisingInfoControllerProvider;

  /**
   * Parameters follow the same order as the fields and the arguments in get(); every provider type
   * here is distinct, so a misordered call to this constructor fails to compile.
   */
  private DiscoveryControllerModule_ProvideDiscoveryControllerFactory(
      DiscoveryControllerModule module,
      Provider<Application> applicationProvider,
      Provider<DiscoveryFilterController> discoveryFilterControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<GalroTroApiV2> galroTroApiV2Provider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<DiscoveryDebugController> discoveryDebugControllerProvider,
      Provider<String> sevenpackUuidProvider,
      Provider<AdvertisingInfoController> advertisingInfoControllerProvider) {
    // These asserts are skipped unless assertions are enabled, in which case a null provider goes
    // unnoticed until get() calls it and throws a NullPointerException.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert discoveryFilterControllerProvider != null;
    this.discoveryFilterControllerProvider = discoveryFilterControllerProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert galroTroApiV2Provider != null;
    this.galroTroApiV2Provider = galroTroApiV2Provider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert discoveryDebugControllerProvider != null;
    this.discoveryDebugControllerProvider = discoveryDebugControllerProvider;
    assert sevenpackUuidProvider != null;
    this.sevenpackUuidProvider = sevenpackUuidProvider;
    assert advertisingInfoControllerProvider != null;
    this.advertisingInfoControllerProvider = advertisingInfoControllerProvider;
  }

  @Override
  public DiscoveryController get() {
    // Arguments are evaluated left to right, so the nine providers are called in the order listed
    // and an exception from one stops the rest before any controller exists; checkNotNull can
    // never fail on a new expression.
    return Preconditions.checkNotNull(
        new DiscoveryControllerImpl(
            applicationProvider.get(),
            discoveryFilterControllerProvider.get(),
            authControllerProvider.get(),
            galroTroApiV2Provider.get(),
            rxSchedulerFactoryProvider.get(),
            loggerProvider.get(),
            discoveryDebugControllerProvider.get(),
            sevenpackUuidProvider.get(),
            advertisingInfoControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point required by the private constructor; it forwards all ten arguments
   * unchanged and in the same order.
   */
  public static Factory<DiscoveryController>
      create(
          DiscoveryControllerModule module,
          Provider<Application> applicationProvider,
          Provider<DiscoveryFilterController> discoveryFilterControllerProvider,
          Provider<AuthController> authControllerProvider,
          Provider<GalroTroApiV2> galroTroApiV2Provider,
          Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
          Provider<Logger> loggerProvider,
          Provider<DiscoveryDebugController> discoveryDebugControllerProvider,
          Provider<String> sevenpackUuidProvider,
          Provider<AdvertisingInfoController> advertisingInfoControllerProvider) {
    return new DiscoveryControllerModule_ProvideDiscoveryControllerFactory(
        module,
        applicationProvider,
        discoveryFilterControllerProvider,
        authControllerProvider,
        galroTroApiV2Provider,
        rxSchedulerFactoryProvider,
        loggerProvider,
        discoveryDebugControllerProvider,
        sevenpackUuidProvider,
        advertisingInfoControllerProvider);
  }
}
