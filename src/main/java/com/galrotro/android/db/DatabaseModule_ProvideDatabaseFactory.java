/*
 * Dagger factory that builds a GalroTroDatabase by passing the application, logger, Gson,
 * analytics tracker and scheduler factory to the module's provideDatabase method. Every get call
 * pulls a value from each provider and calls the module again. Nothing is cached here, so any
 * single-instance behaviour depends on how this factory is wrapped. The null assertions in the
 * constructor run only when Java assertions are enabled.
 */
package com.galrotro.android.db;

import android.app.Application;

import com.google.gson.Gson;
import com.galrotro.android.analytics.MParticleTracker;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<GalroTroDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MParticleTracker> mParticleTrackerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final DatabaseModule module;

  /**
   * Dependencies are held as providers and resolved at each get call, not when the factory is
   * built.
   */
  public DatabaseModule_ProvideDatabaseFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider,
      Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert mParticleTrackerProvider != null;
    this.mParticleTrackerProvider = mParticleTrackerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public GalroTroDatabase get() {  
    // A null from provideDatabase becomes a NullPointerException carrying the message below,
    // rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideDatabase(
            applicationProvider.get(),
            loggerProvider.get(),
            gsonProvider.get(),
            mParticleTrackerProvider.get(),
            rxSchedulerFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; it adds no checks beyond the constructor's assertions.
   */
  public static Factory<GalroTroDatabase> create(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider,
      Provider<Gson> gsonProvider,
      Provider<MParticleTracker> mParticleTrackerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {  
    return new DatabaseModule_ProvideDatabaseFactory(
        module,
        applicationProvider,
        loggerProvider,
        gsonProvider,
        mParticleTrackerProvider,
        rxSchedulerFactoryProvider);
  }
}
