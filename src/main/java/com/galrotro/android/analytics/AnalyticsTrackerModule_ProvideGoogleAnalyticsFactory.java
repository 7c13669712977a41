/*
 * Returns the GoogleAnalytics instance for the application, obtained through
 * GoogleAnalytics.getInstance with the Application from its provider.
 */
package com.galrotro.android.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerModule_ProvideGoogleAnalyticsFactory
    implements Factory<GoogleAnalytics> {
  private final AnalyticsTrackerModule module;

  private final Provider<Application> appProvider;

  private final Provider<Logger> loggerProvider;

  private AnalyticsTrackerModule_ProvideGoogleAnalyticsFactory(
      AnalyticsTrackerModule module,
      Provider<Application> appProvider,
      Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleAnalytics get() {
    Application application = appProvider.get();
    loggerProvider.get();
    GoogleAnalytics provided =
        GoogleAnalytics.getInstance(application);
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalytics> create(
      AnalyticsTrackerModule module,
      Provider<Application> appProvider,
      Provider<Logger> loggerProvider) {
    return new AnalyticsTrackerModule_ProvideGoogleAnalyticsFactory(
        module, appProvider, loggerProvider);
  }
}
