/*
 * Fills a PdfShareReceiverActivity through its two setters, drawing a crash reporter and a logger
 * from providers that are handed in at construction.
 */
package com.galrotro.android.ticket.ingestion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import javax.inject.Provider;

/**
 * Dagger MembersInjector for PdfShareReceiverActivity; it injects the crash reporter and logger.
 */
@DaggerGenerated
@QualifierMetadata
public final class PdfShareReceiverActivity_MembersInjector implements MembersInjector<PdfShareReceiverActivity> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Keeps both providers without calling them; no object is fetched until injectMembers runs.
   */
  public PdfShareReceiverActivity_MembersInjector(Provider<CrashReporter> crashReporterProvider,
      Provider<Logger> loggerProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(PdfShareReceiverActivity instance) {
    // Each call asks the providers again, so under Dagger an unscoped binding can give every
    // activity its own instance.
    instance.setCrashReporter(crashReporterProvider.get());
    instance.setLogger(loggerProvider.get());
  }
}
