/*
 * Dagger Factory for an AdvertisingInfoProvider: each get call takes the Application from its
 * provider and builds a new provider instance from it.
 */
package com.galrotro.android.advertising;

import android.app.Application;

import com.galrotro.android.contract.AdvertisingInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Here AdvertisingInfoProvider means the type imported from the contract package, because a
 * single-type import shadows the same-named type in this package.
 */
public final class AdvertisingModule_ProvideAdvertisingInfoProviderFactory implements Factory<AdvertisingInfoProvider> {
  private final AdvertisingModule module;
  private final Provider<Application> applicationProvider;

  @Override
  public AdvertisingInfoProvider get() {
    Application application = applicationProvider.get();
    return Preconditions.checkNotNull(new GoogleAdvertisingInfoProvider(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private AdvertisingModule_ProvideAdvertisingInfoProviderFactory(AdvertisingModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    // Like the module check, this assert runs only with JVM assertions enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static Factory<AdvertisingInfoProvider> create(AdvertisingModule module, Provider<Application> applicationProvider) {
    return new AdvertisingModule_ProvideAdvertisingInfoProviderFactory(module, applicationProvider);
  }
}
