/*
 * Creates a GoogleAnalyticsProductTracker and applies AnalyticsTracker.Options to it before
 * returning it as an AnalyticsTracker. get() first collects the GoogleAnalytics instance,
 * advertising controller, logger, crash reporter and scheduler factory for the constructor. It
 * then translates the options into tracker parameters and the dry-run flag. Options that are unset
 * leave the tracker's defaults untouched, so only values present in the options change its
 * behavior.
 */
package com.galrotro.android.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerModule_ProvideProductAnalyticsAnalyticsTrackerFactory
    implements Factory<AnalyticsTracker> {
  private final AnalyticsTrackerModule module;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<AdvertisingInfoController> advertisingInfoControllerProvider;

  private final Provider<AnalyticsTracker.Options> optionsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  private AnalyticsTrackerModule_ProvideProductAnalyticsAnalyticsTrackerFactory(
      AnalyticsTrackerModule module,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<AdvertisingInfoController> advertisingInfoControllerProvider,
      Provider<AnalyticsTracker.Options> optionsProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert advertisingInfoControllerProvider != null;
    this.advertisingInfoControllerProvider = advertisingInfoControllerProvider;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
    assert schedProvider != null;
    this.schedProvider = schedProvider;
  }

  @Override
  public AnalyticsTracker get() {
    GoogleAnalytics googleAnalytics = googleAnalyticsProvider.get();
    AdvertisingInfoController advertisingInfoController = advertisingInfoControllerProvider.get();
    // options must be non-null, because the first option read below dereferences it. A null would
    // throw NullPointerException after the tracker is built but before it is returned.
    AnalyticsTracker.Options options = optionsProvider.get();
    Logger logger = loggerProvider.get();
    CrashReporter crashReporter = crashReporterProvider.get();
    RxSchedulerFactory schedulerFactory = schedProvider.get();
    // The options object is not passed to the constructor. It is applied afterwards through the
    // tracker's tracker and googleAnalytics fields, so those fields must stay reachable from this
    // package.
    GoogleAnalyticsProductTracker tracker =
        new GoogleAnalyticsProductTracker(
            googleAnalytics, advertisingInfoController, logger, crashReporter, schedulerFactory);
    // Only VERBOSE maps to a value, the string "verbose". Every other level, including a null
    // level, leaves logLevel null, so no ga_logLevel parameter is set.
    String logLevel;
    if (options.getLogLevel() == AnalyticsTracker.Options.LogLevel.VERBOSE) {
      logLevel = "verbose";
    } else {
      logLevel = null;
    }
    if (logLevel != null) {
      tracker.tracker.set("ga_logLevel", logLevel);
    }
    // The sample frequency is stored as text via String.valueOf. A null value skips the parameter
    // entirely, so the tracker keeps its own default.
    if (options.sampleFrequency != null) {
      tracker.tracker.set("ga_sampleFrequency", String.valueOf(options.sampleFrequency));
    }
    // The same rule as for sample frequency applies: the value goes in as text, and null leaves
    // ga_dispatchPeriod unset.
    if (options.dispatchPeriod != null) {
      tracker.tracker.set("ga_dispatchPeriod", String.valueOf(options.dispatchPeriod));
    }
    // Dry run is only ever switched on here; a false flag does not call setDryRun(false). Any
    // dry-run state already on the shared GoogleAnalytics instance is left as it is.
    if (options.dryRun) {
      tracker.googleAnalytics.setDryRun(true);
    }
    // tracker comes from new, so this check cannot fail. It returns the configured tracker typed
    // as AnalyticsTracker.
    return Preconditions.checkNotNull(
        tracker, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the module and six providers, in the same order as the private
   * constructor.
   */
  public static Factory<AnalyticsTracker> create(
      AnalyticsTrackerModule module,
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<AdvertisingInfoController> advertisingInfoControllerProvider,
      Provider<AnalyticsTracker.Options> optionsProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new AnalyticsTrackerModule_ProvideProductAnalyticsAnalyticsTrackerFactory(
        module,
        googleAnalyticsProvider,
        advertisingInfoControllerProvider,
        optionsProvider,
        loggerProvider,
        crashReporterProvider,
        schedProvider);
  }
}
