/*
 * Dagger factory that builds a MarketsControllerImpl from the provided logger, API client and
 * scheduler factory. It is the only way code outside this package can obtain the implementation,
 * because that class and its constructor are package-private. Each get call pulls fresh values
 * from the three providers and builds a new controller, so any sharing of one instance must happen
 * above this factory.
 */
package com.galrotro.android.listing;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketsModule_ProvideMarketsControllerFactory implements Factory<MarketsController> {
  private final MarketsModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<GalroTroApiV2> galroTroApiV2Provider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private MarketsModule_ProvideMarketsControllerFactory(MarketsModule module,
      Provider<Logger> loggerProvider, Provider<GalroTroApiV2> galroTroApiV2Provider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    // These checks run only when Java assertions are enabled, which is usually not the case on
    // Android.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert galroTroApiV2Provider != null;
    this.galroTroApiV2Provider = galroTroApiV2Provider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MarketsController get() {
    // A new controller is built on every call, and each one has its own holder and request relay.
    // The null check can never fail for a freshly built object.
    return Preconditions.checkNotNull(
        new MarketsControllerImpl(loggerProvider.get(), galroTroApiV2Provider.get(), rxSchedulerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Static entry point that wires the module and providers into a factory.
   */
  public static Factory<MarketsController> create(MarketsModule module,
      Provider<Logger> loggerProvider, Provider<GalroTroApiV2> galroTroApiV2Provider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new MarketsModule_ProvideMarketsControllerFactory(module, loggerProvider, galroTroApiV2Provider, rxSchedulerFactoryProvider);
  }
}
