/*
 * Narrows the shared listings-and-maps implementation to the GalroTroApiMaps type via
 * ApiModule.provideGalroTroApiMaps, resolving the implementation on every get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.GalroTroApiListingsAndMapsImpl;
import com.galrotro.maps.GalroTroApiMaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes GalroTroApiListingsAndMapsImpl through its GalroTroApiMaps type.
 */
public final class ApiModule_ProvideGalroTroApiMapsFactory implements Factory<GalroTroApiMaps> {
  private final ApiModule module;
  private final Provider<GalroTroApiListingsAndMapsImpl> implClassProvider;

  @Override
  public final GalroTroApiMaps get() {
    // A null from the module method throws NullPointerException with the message below, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        ApiModule.provideGalroTroApiMaps(implClassProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  private ApiModule_ProvideGalroTroApiMapsFactory(ApiModule module, Provider<GalroTroApiListingsAndMapsImpl> implClassProvider) {
      assert module != null;
      this.module = module;
      assert implClassProvider != null;
      this.implClassProvider = implClassProvider;
  }
  /**
   * The private constructor makes this the only way to build the factory, and the asserts catch
   * null arguments only when assertions are enabled.
   */
  public static Factory<GalroTroApiMaps> create(ApiModule module, Provider<GalroTroApiListingsAndMapsImpl> implClassProvider) {
      return new ApiModule_ProvideGalroTroApiMapsFactory(module, implClassProvider);
  }
}
