/*
 * Supplies the SgJobRunner used by SgJobService. Each get() pulls a job factory, logger, crash
 * reporter and Rx scheduler factory from their providers and passes them, in that order, to a new
 * SgJobRunner. Because every call builds a fresh runner, the subscriptions that SgJobService looks
 * up by tag in onStopJob belong to the runner that service was injected with. Jobs started through
 * another runner are not visible there. Instances are built only through create().
 */
package com.galrotro.android.sgjob;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sgjob.runner.SgJobFactory;
import com.galrotro.android.sgjob.runner.SgJobRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseSgJobModule_ProvideSgJobRunnerFactory implements Factory<SgJobRunner> {
  private final ReleaseSgJobModule module;

  private final Provider<SgJobFactory> sgJobFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private ReleaseSgJobModule_ProvideSgJobRunnerFactory(
      ReleaseSgJobModule module,
      Provider<SgJobFactory> sgJobFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    // Asserts run only with assertions enabled; without them a null provider is stored and fails
    // on the first get().
    assert module != null;
    this.module = module;
    assert sgJobFactoryProvider != null;
    this.sgJobFactoryProvider = sgJobFactoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
  }

  @Override
  public SgJobRunner get() {
    // checkNotNull cannot throw on this freshly built runner.
    return Preconditions.checkNotNull(
        new SgJobRunner(
            sgJobFactoryProvider.get(),
            loggerProvider.get(),
            crashReporterProvider.get(),
            rxSchedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SgJobRunner> create(
      ReleaseSgJobModule module,
      Provider<SgJobFactory> sgJobFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory> rxSchedProvider) {
    return new ReleaseSgJobModule_ProvideSgJobRunnerFactory(
        module, sgJobFactoryProvider, loggerProvider, crashReporterProvider, rxSchedProvider);
  }
}
