/*
 * Fills the dependency fields of an already constructed ConnectedServicesFragment from seven
 * javax.inject providers. The providers are passed once, through create or the constructor, and
 * kept in final fields. Each injectMembers call asks every provider for one value and writes it
 * onto the fragment: the logger goes through the base fragment's injector and the other six
 * through this class's static setters. Nothing besides the providers is held, so one injector can
 * serve any number of fragments.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.ingestion.PerformerIngestionManager;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.Onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * As a MembersInjector it never constructs the fragment; the caller supplies an existing instance
 * and only its fields change.
 */
@DaggerGenerated
@QualifierMetadata
public final class ConnectedServicesFragment_MembersInjector implements MembersInjector<ConnectedServicesFragment> {
  /**
   * Every injectMembers call queries each provider afresh; whether that yields a new object or a
   * shared one is set by the binding behind the provider, not by this class.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<PerformerIngestionManager> performerIngestionManagerProvider;

  private final Provider<Onboarding> onboardingProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  /**
   * Arguments are stored without null checks, so a null provider surfaces only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public ConnectedServicesFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<PerformerIngestionManager> performerIngestionManagerProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider) {
    this.loggerProvider = loggerProvider;
    this.authControllerProvider = authControllerProvider;
    this.performerIngestionManagerProvider = performerIngestionManagerProvider;
    this.onboardingProvider = onboardingProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
  }

  /**
   * Forwards to the constructor in the same order; the seven provider types all differ, so a
   * swapped argument would not compile.
   */
  public static MembersInjector<ConnectedServicesFragment> create(
      Provider<Logger> loggerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<PerformerIngestionManager> performerIngestionManagerProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider) {
    return new ConnectedServicesFragment_MembersInjector(loggerProvider, authControllerProvider, performerIngestionManagerProvider, onboardingProvider, trackingSyncControllerProvider, rxSchedulerFactoryProvider, networkStatusServiceProvider);
  }

  /**
   * One get per provider per call, in declaration order; calling it again on the same fragment
   * fetches fresh values and overwrites the fields.
   */
  @Override
  public void injectMembers(ConnectedServicesFragment instance) {
    // The logger field sits on the base fragment type, so its setter lives in the base injector
    // and is reused here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    ConnectedServicesFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    ConnectedServicesFragment_MembersInjector.injectPerformerIngestionManager(instance, performerIngestionManagerProvider.get());
    ConnectedServicesFragment_MembersInjector.injectOnboarding(instance, onboardingProvider.get());
    ConnectedServicesFragment_MembersInjector.injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
    ConnectedServicesFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    ConnectedServicesFragment_MembersInjector.injectNetworkStatusService(instance, networkStatusServiceProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no checks, so that field must stay
   * non-private and visible from this package; it can also be called on its own, without any
   * provider.
   */
  public static void injectAuthController(ConnectedServicesFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectPerformerIngestionManager(ConnectedServicesFragment instance, PerformerIngestionManager performerIngestionManager) {
    instance.performerIngestionManager = performerIngestionManager;
  }

  public static void injectOnboarding(ConnectedServicesFragment instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  public static void injectTrackingSyncController(ConnectedServicesFragment instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }

  public static void injectRxSchedulerFactory(ConnectedServicesFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectNetworkStatusService(ConnectedServicesFragment instance, NetworkStatusService networkStatusService) {
    instance.networkStatusService = networkStatusService;
  }
}
