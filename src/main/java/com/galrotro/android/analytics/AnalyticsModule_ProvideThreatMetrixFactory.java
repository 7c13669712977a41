/*
 * Creates a new ThreatMetrix object around the Application on each get() call.
 */
package com.galrotro.android.analytics;

import android.app.Application;

import com.galrotro.android.checkout.ThreatMetrix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideThreatMetrixFactory implements Factory<ThreatMetrix> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationContextProvider;

  private AnalyticsModule_ProvideThreatMetrixFactory(
      AnalyticsModule module,
      Provider<Application> applicationContextProvider) {
    assert module != null;
    this.module = module;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ThreatMetrix get() {
    // The provider supplies an Application, so ThreatMetrix receives the application context
    // rather than an activity context.
    ThreatMetrix provided =
        new ThreatMetrix(applicationContextProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreatMetrix> create(
      AnalyticsModule module,
      Provider<Application> applicationContextProvider) {
    return new AnalyticsModule_ProvideThreatMetrixFactory(module, applicationContextProvider);
  }
}
