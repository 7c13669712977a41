/*
 * Dagger factory that supplies the app's GeoLocationProvider as a GooglePlayLocationProvider,
 * taking the application and logger from their providers each time get() runs.
 */
package com.galrotro.android.location;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGeoLocationProviderFactory implements Factory<GeoLocationProvider> {
  private final LocationModule module;
  private final Provider<GalroTroApplication> applicationProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Private, so instances come only from create. The asserts check for null only when assertions
   * are enabled.
   */
  private LocationModule_ProvideGeoLocationProviderFactory(
      LocationModule module,
      Provider<GalroTroApplication> applicationProvider,
      Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GeoLocationProvider get() {  
    GalroTroApplication application = applicationProvider.get();
    Logger logger = loggerProvider.get();
    return Preconditions.checkNotNull(
        (GeoLocationProvider) new GooglePlayLocationProvider(application, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to obtain this factory.
   */
  public static Factory<GeoLocationProvider> create(
      LocationModule module,
      Provider<GalroTroApplication> applicationProvider,
      Provider<Logger> loggerProvider) {  
    return new LocationModule_ProvideGeoLocationProviderFactory(module, applicationProvider, loggerProvider);
  }
}
