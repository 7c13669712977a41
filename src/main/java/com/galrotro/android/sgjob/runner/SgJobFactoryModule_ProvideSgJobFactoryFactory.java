/*
 * Builds the job factory from the application's main component and a class provider, resolving
 * both providers on every get call.
 */
package com.galrotro.android.sgjob.runner;

import android.app.Application;

import com.galrotro.android.utilities.DaggerUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobFactoryModule_ProvideSgJobFactoryFactory implements Factory<SgJobFactory> {
  private final SgJobFactoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SgJobClassProvider> classProvider;

  @Override
  public SgJobFactory get() {
    // Both providers are queried on each call, so each get yields a new SgJobFactoryImpl, which in
    // turn opens a new job subcomponent.
    final Application application = applicationProvider.get();
    final SgJobClassProvider provider = classProvider.get();
    return Preconditions.checkNotNull(
        (SgJobFactory) new SgJobFactoryImpl(DaggerUtils.getMainComponent(application), provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; the constructor is private, so construction goes through here.
   */
  public static Factory<SgJobFactory> create(
      SgJobFactoryModule module,
      Provider<Application> applicationProvider,
      Provider<SgJobClassProvider> classProvider) {
    return new SgJobFactoryModule_ProvideSgJobFactoryFactory(
        module, applicationProvider, classProvider);
  }

  private SgJobFactoryModule_ProvideSgJobFactoryFactory(
      SgJobFactoryModule module,
      Provider<Application> applicationProvider,
      Provider<SgJobClassProvider> classProvider) {
    // These asserts reject null arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert classProvider != null;
    this.classProvider = classProvider;
  }
}
