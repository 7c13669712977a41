/*
 * Narrows the shared listings-and-maps implementation to the GalroTroApiListings type by passing
 * the provided instance through ApiModule.provideGalroTroApiListings.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.GalroTroApiListings;
import com.galrotro.maps.GalroTroApiListingsAndMapsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes GalroTroApiListingsAndMapsImpl through its GalroTroApiListings type.
 */
public final class ApiModule_ProvideGalroTroApiListingsFactory implements Factory<GalroTroApiListings> {
  private final ApiModule module;
  private final Provider<GalroTroApiListingsAndMapsImpl> implClassProvider;

  /**
   * Each call asks implClassProvider again, so whether the listings and maps views share one
   * implementation object depends on that provider, not on this class.
   */
  @Override
  public final GalroTroApiListings get() {
    return Preconditions.checkNotNull(
        ApiModule.provideGalroTroApiListings(implClassProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Reached only through create(); the asserts check for null only when assertions are enabled.
   */
  private ApiModule_ProvideGalroTroApiListingsFactory(ApiModule module, Provider<GalroTroApiListingsAndMapsImpl> implClassProvider) {
      assert module != null;
      this.module = module;
      assert implClassProvider != null;
      this.implClassProvider = implClassProvider;
  }
  public static Factory<GalroTroApiListings> create(ApiModule module, Provider<GalroTroApiListingsAndMapsImpl> implClassProvider) {
      return new ApiModule_ProvideGalroTroApiListingsFactory(module, implClassProvider);
  }
}
