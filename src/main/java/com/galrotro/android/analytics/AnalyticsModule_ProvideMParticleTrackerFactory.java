/*
 * Builds an MParticleTrackerImpl from an mParticle wrapper, a crash reporter, an Android ID
 * controller and an RxSchedulerFactory2, each fetched from its provider on every get() call. The
 * CrashReporter here comes from com.galrotro.android.contract, and the scheduler factory is
 * RxSchedulerFactory2. These are different types from the CrashReporter and RxSchedulerFactory
 * used by the device-info and product-tracker factories, so the imports must not be swapped.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.androidid.AndroidIdController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMParticleTrackerFactory implements Factory<MParticleTracker> {
  private final AnalyticsModule module;

  private final Provider<MParticleWrapper> mParticleProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AndroidIdController> androidIdControllerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * The asserts only run when assertions are enabled; a null provider otherwise slips through
   * until get() calls it.
   */
  private AnalyticsModule_ProvideMParticleTrackerFactory(
      AnalyticsModule module,
      Provider<MParticleWrapper> mParticleProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AndroidIdController> androidIdControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    assert module != null;
    this.module = module;
    assert mParticleProvider != null;
    this.mParticleProvider = mParticleProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
    assert androidIdControllerProvider != null;
    this.androidIdControllerProvider = androidIdControllerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MParticleTracker get() {
    // The providers are called inline as constructor arguments, and Java evaluates them left to
    // right. The wrapper is therefore fetched first and the scheduler factory last, and this
    // positional order must match MParticleTrackerImpl's constructor.
    MParticleTracker provided =
        new MParticleTrackerImpl(
            mParticleProvider.get(),
            crashReporterProvider.get(),
            androidIdControllerProvider.get(),
            rxSchedulerFactoryProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MParticleTracker> create(
      AnalyticsModule module,
      Provider<MParticleWrapper> mParticleProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AndroidIdController> androidIdControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new AnalyticsModule_ProvideMParticleTrackerFactory(module, mParticleProvider, crashReporterProvider, androidIdControllerProvider, rxSchedulerFactoryProvider);
  }
}
