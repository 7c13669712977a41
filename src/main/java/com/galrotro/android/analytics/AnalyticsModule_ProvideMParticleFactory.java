/*
 * Starts the mParticle SDK with the application and returns its shared instance.
 */
package com.galrotro.android.analytics;

import android.app.Application;

import com.mparticle.MParticle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMParticleFactory implements Factory<MParticle> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private AnalyticsModule_ProvideMParticleFactory(
      AnalyticsModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MParticle get() {
    // start must run before getInstance, because the lookup returns the instance that start set
    // up. If no instance exists, the check below throws NullPointerException. Every get() call
    // repeats start with the same Application.
    MParticle.start(applicationProvider.get());
    MParticle provided = MParticle.getInstance();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MParticle> create(
      AnalyticsModule module,
      Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideMParticleFactory(module, applicationProvider);
  }
}
