/*
 * Supplies a PdfDownloadManager built by TicketsModule.providePdfDownloadManager from the
 * Application and Logger providers. get repeats this lookup on every call and throws a
 * NullPointerException if the module returns null.
 */
package com.galrotro.android.ticket;

import android.app.Application;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.pdf.PdfDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvidePdfDownloadManagerFactory implements Factory<PdfDownloadManager> {
  private final TicketsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The null checks here are Java asserts, active only when assertions are enabled. In a normal
   * run a null provider is caught later, when get calls it.
   */
  private TicketsModule_ProvidePdfDownloadManagerFactory(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PdfDownloadManager get() {  
    return Preconditions.checkNotNull(
        TicketsModule.providePdfDownloadManager(applicationProvider.get(), loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the public entry point; the constructor is private.
   */
  public static Factory<PdfDownloadManager> create(TicketsModule module, Provider<Application> applicationProvider, Provider<Logger> loggerProvider) {  
    return new TicketsModule_ProvidePdfDownloadManagerFactory(module, applicationProvider, loggerProvider);
  }
}
