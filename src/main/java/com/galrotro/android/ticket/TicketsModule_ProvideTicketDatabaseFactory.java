/*
 * Creates a TicketDatabase by passing the Application, a Logger and a CrashReporter to
 * TicketsModule.provideTicketDatabase, and fails with a NullPointerException on a null result. The
 * DAO factories in this package take a TicketDatabase provider. get itself keeps no instance and
 * calls the module method every time, so any reuse of one database has to come from whatever wraps
 * this factory.
 */
package com.galrotro.android.ticket;

import android.app.Application;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.db.TicketDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketDatabaseFactory implements Factory<TicketDatabase> {
  private final TicketsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private TicketsModule_ProvideTicketDatabaseFactory(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider, Provider<CrashReporter> crashReporterProvider) {  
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
  public TicketDatabase get() {  
    // The providers are queried in argument order: application, then logger, then crash reporter.
    return Preconditions.checkNotNull(
        TicketsModule.provideTicketDatabase(applicationProvider.get(), loggerProvider.get(), crashReporterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketDatabase> create(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider, Provider<CrashReporter> crashReporterProvider) {  
    return new TicketsModule_ProvideTicketDatabaseFactory(module, applicationProvider, loggerProvider, crashReporterProvider);
  }
}
