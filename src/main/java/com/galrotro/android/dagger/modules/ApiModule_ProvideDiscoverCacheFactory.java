/*
 * Builds a DiscoverCache by resolving the v2 API client, the geolocation provider, the logger and
 * the scheduler factory from their providers and passing them to ApiModule.provideDiscoverCache.
 * The constructor is private, so create() is the only entry point, and get() repeats all four
 * lookups on every call.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.data.DiscoverCache;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDiscoverCacheFactory implements Factory<DiscoverCache> {
  private final ApiModule module;
  private final Provider<GalroTroApiV2> apiV2Provider;
  private final Provider<GeoLocationProvider> geoLocationProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  /**
   * Java evaluates arguments left to right, so the providers resolve in the order API, location,
   * logger, scheduler; a null result throws NullPointerException carrying the message below.
   */
  @Override
  public final DiscoverCache get() {
    return Preconditions.checkNotNull(
        ApiModule.provideDiscoverCache(
            apiV2Provider.get(),
            geoLocationProvider.get(),
            loggerProvider.get(),
            rxSchedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * The asserts guard against null providers only when assertions are enabled at runtime.
   */
  private ApiModule_ProvideDiscoverCacheFactory(ApiModule module, Provider<GalroTroApiV2> apiV2Provider, Provider<GeoLocationProvider> geoLocationProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider) {
      assert module != null;
      this.module = module;
      assert apiV2Provider != null;
      this.apiV2Provider = apiV2Provider;
      assert geoLocationProvider != null;
      this.geoLocationProvider = geoLocationProvider;
      assert loggerProvider != null;
      this.loggerProvider = loggerProvider;
      assert rxSchedProvider != null;
      this.rxSchedProvider = rxSchedProvider;
  }
  public static Factory<DiscoverCache> create(ApiModule module, Provider<GalroTroApiV2> apiV2Provider, Provider<GeoLocationProvider> geoLocationProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider) {
      return new ApiModule_ProvideDiscoverCacheFactory(module, apiV2Provider, geoLocationProvider, loggerProvider, rxSchedProvider);
  }
}
