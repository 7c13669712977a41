/*
 * Dagger factory that builds a LocalHistoryDatabase by passing the application, logger and crash
 * reporter to the module's provideLocalHistoryDatabse method on each get call. Nothing is cached:
 * every call resolves all three providers and asks the module again. The constructor's null
 * assertions run only when Java assertions are enabled.
 */
package com.galrotro.android.db;

import android.app.Application;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.history.LocalHistoryDatabase;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocalHistoryDatabseFactory
    implements Factory<LocalHistoryDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final DatabaseModule module;

  public DatabaseModule_ProvideLocalHistoryDatabseFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LocalHistoryDatabase get() {  
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocalHistoryDatabse(
            applicationProvider.get(), loggerProvider.get(), crashReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<LocalHistoryDatabase> create(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {  
    return new DatabaseModule_ProvideLocalHistoryDatabseFactory(
        module, applicationProvider, loggerProvider, crashReporterProvider);
  }
}
