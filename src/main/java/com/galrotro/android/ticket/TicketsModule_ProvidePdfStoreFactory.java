/*
 * Produces a PdfStore from six dependencies: the Application, the AuthController, an
 * RxDownloadManager, a PdfDownloadManager, a PdfDownloadDao and a Logger, which are passed to
 * TicketsModule.providePdfStore. The RxDownloadManager, PdfDownloadManager and PdfDownloadDao are
 * the same types that other factories in this package produce. Every get queries all six providers
 * afresh and checks the result for null.
 */
package com.galrotro.android.ticket;

import android.app.Application;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.db.dao.PdfDownloadDao;
import com.galrotro.android.ticket.pdf.PdfDownloadManager;
import com.galrotro.android.ticket.pdf.PdfStore;
import com.galrotro.android.ticket.pdf.RxDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvidePdfStoreFactory implements Factory<PdfStore> {
  private final TicketsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * This supplies the RxDownloadManager, a different type from the PdfDownloadManager below. The
   * two fill adjacent argument slots, and swapping them is a compile error.
   */
  private final Provider<RxDownloadManager> downloadManagerProvider;

  private final Provider<PdfDownloadManager> pdfDownloadManagerProvider;

  private final Provider<PdfDownloadDao> daoProvider;

  private final Provider<Logger> loggerProvider;

  private TicketsModule_ProvidePdfStoreFactory(TicketsModule module, Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<RxDownloadManager> downloadManagerProvider, Provider<PdfDownloadManager> pdfDownloadManagerProvider, Provider<PdfDownloadDao> daoProvider, Provider<Logger> loggerProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert pdfDownloadManagerProvider != null;
    this.pdfDownloadManagerProvider = pdfDownloadManagerProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PdfStore get() {  
    // Arguments are evaluated left to right, so the application is fetched first and the logger
    // last. A null store throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        TicketsModule.providePdfStore(applicationProvider.get(), authControllerProvider.get(), downloadManagerProvider.get(), pdfDownloadManagerProvider.get(), daoProvider.get(), loggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PdfStore> create(TicketsModule module, Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<RxDownloadManager> downloadManagerProvider, Provider<PdfDownloadManager> pdfDownloadManagerProvider, Provider<PdfDownloadDao> daoProvider, Provider<Logger> loggerProvider) {  
    return new TicketsModule_ProvidePdfStoreFactory(module, applicationProvider, authControllerProvider, downloadManagerProvider, pdfDownloadManagerProvider, daoProvider, loggerProvider);
  }
}
