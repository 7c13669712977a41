/*
 * Dependency-injection factory for the ingestion manager. Each get() asks nine providers for one
 * value each and constructs a new PerformerIngestionManagerImpl from them. Callers receive it as
 * the PerformerIngestionManager interface. The module passed to create() is stored alongside the
 * providers.
 */
package com.galrotro.android.ingestion;

import android.app.Application;
import android.content.SharedPreferences;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.app.ReviewPromptTriggerInitializer;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformerIngestionModule_ProvideIntegrationsManagerFactory implements Factory<PerformerIngestionManager> {
  private final PerformerIngestionModule module;
  /**
   * One provider per manager constructor argument, matching the order get() consumes them.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<GalroTroApiV2> apiProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ReviewPromptTriggerInitializer> reviewPromptTriggerInitializerProvider;

  /**
   * Java evaluates arguments left to right, so the providers are called in declaration order; if
   * one throws, the later ones are not called and no manager is built.
   */
  @Override
  public PerformerIngestionManager get() {
    // The Impl is constructed directly, so its constructor has to keep accepting these nine
    // arguments in this order.
    return Preconditions.checkNotNull(new PerformerIngestionManagerImpl(applicationProvider.get(), rxSchedulerFactoryProvider.get(), authControllerProvider.get(), apiProvider.get(), crashReporterProvider.get(), loggerProvider.get(), preferencesProvider.get(), analyticsProvider.get(), reviewPromptTriggerInitializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The asserts check only when assertions are enabled; otherwise a null provider is stored and
   * throws NullPointerException on its first use in get().
   */
  private PerformerIngestionModule_ProvideIntegrationsManagerFactory(PerformerIngestionModule module, Provider<Application> applicationProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider, Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider, Provider<SharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider, Provider<ReviewPromptTriggerInitializer> reviewPromptTriggerInitializerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert crashReporterProvider != null;
    this.crashReporterProvider = crashReporterProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert reviewPromptTriggerInitializerProvider != null;
    this.reviewPromptTriggerInitializerProvider = reviewPromptTriggerInitializerProvider;
  }

  /**
   * The constructor is private, so this is the way in; arguments pass through unchanged and in the
   * same order.
   */
  public static Factory<PerformerIngestionManager> create(PerformerIngestionModule module, Provider<Application> applicationProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider, Provider<GalroTroApiV2> apiProvider, Provider<CrashReporter> crashReporterProvider, Provider<Logger> loggerProvider, Provider<SharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider, Provider<ReviewPromptTriggerInitializer> reviewPromptTriggerInitializerProvider) {
    return new PerformerIngestionModule_ProvideIntegrationsManagerFactory(module, applicationProvider, rxSchedulerFactoryProvider, authControllerProvider, apiProvider, crashReporterProvider, loggerProvider, preferencesProvider, analyticsProvider, reviewPromptTriggerInitializerProvider);
  }
}
