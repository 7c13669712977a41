/*
 * Creates the combined listings-and-maps client by handing a logger and two base URLs to
 * ApiModule.provideGalroTroApiListingsAndMapsImpl, resolving all three providers afresh on each
 * get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.network.AndroidSslBaseUrl;
import com.galrotro.android.contract.Logger;
import com.galrotro.maps.GalroTroApiListingsAndMapsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One implementation behind both GalroTroApiListings and GalroTroApiMaps, built with separate tile
 * and listing base URLs.
 */
public final class ApiModule_ProvideGalroTroApiListingsAndMapsImplFactory implements Factory<GalroTroApiListingsAndMapsImpl> {
  private final ApiModule module;
  private final Provider<Logger> loggerProvider;
  /**
   * The tiles and listings URLs share the AndroidSslBaseUrl type, so the compiler cannot catch
   * them being swapped; the tiles-then-listings order must stay the same in create(), in the
   * constructor and in get().
   */
  private final Provider<AndroidSslBaseUrl> tilesBaseUrlProvider;
  private final Provider<AndroidSslBaseUrl> listingsBaseUrlProvider;

  @Override
  public final GalroTroApiListingsAndMapsImpl get() {
    // A null from the module method becomes a NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(
        ApiModule.provideGalroTroApiListingsAndMapsImpl(
            loggerProvider.get(), tilesBaseUrlProvider.get(), listingsBaseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  private ApiModule_ProvideGalroTroApiListingsAndMapsImplFactory(ApiModule module, Provider<Logger> loggerProvider, Provider<AndroidSslBaseUrl> tilesBaseUrlProvider, Provider<AndroidSslBaseUrl> listingsBaseUrlProvider) {
      assert module != null;
      this.module = module;
      assert loggerProvider != null;
      this.loggerProvider = loggerProvider;
      assert tilesBaseUrlProvider != null;
      this.tilesBaseUrlProvider = tilesBaseUrlProvider;
      assert listingsBaseUrlProvider != null;
      this.listingsBaseUrlProvider = listingsBaseUrlProvider;
  }
  /**
   * Two AndroidSslBaseUrl parameters sit side by side here, so passing listings first would
   * silently give the implementation the listings URL as its tile URL.
   */
  public static Factory<GalroTroApiListingsAndMapsImpl> create(ApiModule module, Provider<Logger> loggerProvider, Provider<AndroidSslBaseUrl> tilesBaseUrlProvider, Provider<AndroidSslBaseUrl> listingsBaseUrlProvider) {
      return new ApiModule_ProvideGalroTroApiListingsAndMapsImplFactory(module, loggerProvider, tilesBaseUrlProvider, listingsBaseUrlProvider);
  }
}
