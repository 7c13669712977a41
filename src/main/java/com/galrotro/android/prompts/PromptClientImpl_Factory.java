/*
 * Builds PromptClientImpl instances for Dagger from five providers: the API client, analytics, an
 * Rx scheduler factory, a crash reporter and a device info handler. The constructor, or the static
 * create, only stores the providers. Each get call pulls one value from every provider and passes
 * them positionally to the PromptClientImpl constructor, so every call yields a new instance
 * unless an enclosing scope caches it.
 */
package com.galrotro.android.prompts;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.DeviceInfoHandler;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiV2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromptClientImpl_Factory implements Factory<PromptClientImpl> {
  /**
   * Providers are kept unresolved so each dependency is obtained only when get runs, not when the
   * factory is built.
   */
  private final Provider<GalroTroApiV2> apiProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<DeviceInfoHandler> deviceInfoHandlerProvider;

  public PromptClientImpl_Factory(Provider<GalroTroApiV2> apiProvider, Provider<Analytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider, Provider<CrashReporter> crashReporterProvider,
      Provider<DeviceInfoHandler> deviceInfoHandlerProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.crashReporterProvider = crashReporterProvider;
    this.deviceInfoHandlerProvider = deviceInfoHandlerProvider;
  }

  @Override
  public final PromptClientImpl get() {
    // Argument order must match the PromptClientImpl constructor; providers are queried left to
    // right in this order.
    return new PromptClientImpl(apiProvider.get(), analyticsProvider.get(), rxSchedulerFactory2Provider.get(),
        crashReporterProvider.get(), deviceInfoHandlerProvider.get());
  }

  public static PromptClientImpl_Factory create(Provider<GalroTroApiV2> apiProvider,
      Provider<Analytics> analyticsProvider, Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<CrashReporter> crashReporterProvider, Provider<DeviceInfoHandler> deviceInfoHandlerProvider) {
    // Same as calling the constructor.
    return new PromptClientImpl_Factory(apiProvider, analyticsProvider, rxSchedulerFactory2Provider,
        crashReporterProvider, deviceInfoHandlerProvider);
  }
}
