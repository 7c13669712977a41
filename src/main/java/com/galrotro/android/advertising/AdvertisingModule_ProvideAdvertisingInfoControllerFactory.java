/*
 * Dagger Factory for AdvertisingInfoController. create stores the module and a Provider of
 * AdvertisingInfoProvider. Each get call pulls a provider from it and wraps that provider in a new
 * AdvertisingInfoControllerImpl.
 */
package com.galrotro.android.advertising;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingInfoControllerFactory implements Factory<AdvertisingInfoController> {
  private final AdvertisingModule module;
  private final Provider<AdvertisingInfoProvider> infoProvider;

  @Override
  public AdvertisingInfoController get() {
    AdvertisingInfoProvider provider = infoProvider.get();
    // Each get builds a fresh controller, so every instance has its own cached observables and
    // makes its own provider call.
    return Preconditions.checkNotNull(new AdvertisingInfoControllerImpl(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AdvertisingModule_ProvideAdvertisingInfoControllerFactory(AdvertisingModule module, Provider<AdvertisingInfoProvider> infoProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
  }

  public static Factory<AdvertisingInfoController> create(AdvertisingModule module, Provider<AdvertisingInfoProvider> infoProvider) {
    return new AdvertisingModule_ProvideAdvertisingInfoControllerFactory(module, infoProvider);
  }
}
