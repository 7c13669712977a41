/*
 * Supplies an RxDownloadManager on each get by passing the Application and the Logger from their
 * providers to TicketsModule.provideDownloadStatusManager and rejecting a null result. create is
 * the only entry point because the constructor is private.
 */
package com.galrotro.android.ticket;

import android.app.Application;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.pdf.RxDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideDownloadStatusManagerFactory implements Factory<RxDownloadManager> {
  private final TicketsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * These null checks are Java asserts, so they run only with assertions enabled.
   */
  private TicketsModule_ProvideDownloadStatusManagerFactory(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxDownloadManager get() {  
    // Both providers are asked again on every call, the application first and then the logger.
    // Nothing is cached here.
    return Preconditions.checkNotNull(
        TicketsModule.provideDownloadStatusManager(applicationProvider.get(), loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxDownloadManager> create(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider) {  
    return new TicketsModule_ProvideDownloadStatusManagerFactory(module, applicationProvider, loggerProvider);
  }
}
