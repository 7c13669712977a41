/*
 * Builds a DeviceInfoHandlerImpl on each get() call by pulling ten collaborators from their
 * providers and passing them, together with a fixed TimeUnit.SECONDS, to the constructor by
 * position. The constructor is private, so the static create method is the only way to obtain a
 * factory. Callers hand in every provider once, and the factory keeps them for all later get()
 * calls. Besides those final references it holds no state, so separate get() calls share only what
 * the providers themselves return.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.androidid.AndroidIdController;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.notification.CloudMessaging;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import rx.Scheduler;

public final class AnalyticsModule_ProvideDeviceInfoHandlerFactory implements Factory<DeviceInfoHandler> {
  private final AnalyticsModule module;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AdvertisingInfoController> advertisingIdControllerProvider;

  private final Provider<CloudMessaging> cloudMessagingProvider;

  private final Provider<GeoLocationProvider> geoLocationProvider;

  /**
   * Both Scheduler providers have the same type, so only their position tells them apart. Swapping
   * them in create or in the constructor would still compile but would exchange the io and
   * computation schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<AndroidIdController> idProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Each assert rejects a null argument only when the JVM runs with assertions enabled. Otherwise
   * a null provider is stored as is and fails with a NullPointerException at the first get().
   */
  private AnalyticsModule_ProvideDeviceInfoHandlerFactory(
      AnalyticsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<AdvertisingInfoController> advertisingIdControllerProvider,
      Provider<CloudMessaging> cloudMessagingProvider,
      Provider<GeoLocationProvider> geoLocationProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AndroidIdController> idProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    assert module != null;
    this.module = module;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert advertisingIdControllerProvider != null;
    this.advertisingIdControllerProvider = advertisingIdControllerProvider;
    assert cloudMessagingProvider != null;
    this.cloudMessagingProvider = cloudMessagingProvider;
    assert geoLocationProvider != null;
    this.geoLocationProvider = geoLocationProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert computationSchedulerProvider != null;
    this.computationSchedulerProvider = computationSchedulerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DeviceInfoHandler get() {
    AuthController authController = authControllerProvider.get();
    AdvertisingInfoController advertisingInfoController = advertisingIdControllerProvider.get();
    CloudMessaging cloudMessaging = cloudMessagingProvider.get();
    GeoLocationProvider locationProvider = geoLocationProvider.get();
    Scheduler ioScheduler = ioSchedulerProvider.get();
    Scheduler computationScheduler = computationSchedulerProvider.get();
    GalroTroApiV2 api = apiProvider.get();
    AndroidIdController androidIdController = idProvider.get();
    Logger logger = loggerProvider.get();
    CrashReporter crashReporter = crashReporterProvider.get();
    // Arguments are positional: the io scheduler must stay fifth and the computation scheduler
    // sixth to match DeviceInfoHandlerImpl's constructor. The trailing time unit is fixed to
    // seconds here rather than injected.
    DeviceInfoHandler provided =
        new DeviceInfoHandlerImpl(
            authController,
            advertisingInfoController,
            cloudMessaging,
            locationProvider,
            ioScheduler,
            computationScheduler,
            api,
            androidIdController,
            logger,
            crashReporter,
            TimeUnit.SECONDS);
    // A result of new is never null, so this check cannot fail here. If a null ever reached it, it
    // would throw NullPointerException with the given message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wires the module and all ten providers. The argument order mirrors the
   * private constructor, and the two Scheduler providers again depend on position.
   */
  public static Factory<DeviceInfoHandler> create(
      AnalyticsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<AdvertisingInfoController> advertisingIdControllerProvider,
      Provider<CloudMessaging> cloudMessagingProvider,
      Provider<GeoLocationProvider> geoLocationProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AndroidIdController> idProvider,
      Provider<Logger> loggerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new AnalyticsModule_ProvideDeviceInfoHandlerFactory(module, authControllerProvider, advertisingIdControllerProvider, cloudMessagingProvider, geoLocationProvider, ioSchedulerProvider, computationSchedulerProvider, apiProvider, idProvider, loggerProvider, crashReporterProvider);
  }
}
