/*
 * Dagger members injector that fills five fields of SettingsConnectCardView: authController,
 * analytics, performerIngestionManager, networkStatusService and rxSchedulerFactory. The component
 * creates it through create, passing one provider per dependency. injectMembers resolves each
 * provider once, in declaration order, and hands each value to a static setter that writes the
 * field directly.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.ingestion.PerformerIngestionManager;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingsConnectCardView_MembersInjector implements MembersInjector<SettingsConnectCardView> {
  private final Provider<AuthController> authControllerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PerformerIngestionManager> performerIngestionManagerProvider;
  private final Provider<NetworkStatusService> networkStatusServiceProvider;
  /**
   * Supplies an RxSchedulerFactory2, but the value goes into the field named rxSchedulerFactory,
   * not into one named rxSchedulerFactory2 as in the bottom navigation injector.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public SettingsConnectCardView_MembersInjector(Provider<AuthController> authControllerProvider, Provider<Analytics> analyticsProvider, Provider<PerformerIngestionManager> performerIngestionManagerProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.authControllerProvider = authControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.performerIngestionManagerProvider = performerIngestionManagerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<SettingsConnectCardView> create(Provider<AuthController> authControllerProvider, Provider<Analytics> analyticsProvider, Provider<PerformerIngestionManager> performerIngestionManagerProvider, Provider<NetworkStatusService> networkStatusServiceProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new SettingsConnectCardView_MembersInjector(authControllerProvider, analyticsProvider, performerIngestionManagerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsConnectCardView instance) {
    // Assignments happen in this fixed order. If a provider throws, the earlier fields are already
    // set and the later ones keep their prior values.
    injectAuthController(instance, authControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPerformerIngestionManager(instance, performerIngestionManagerProvider.get());
    injectNetworkStatusService(instance, networkStatusServiceProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsConnectCardView.authController")
  public static void injectAuthController(SettingsConnectCardView instance, AuthController authController) {
    // Direct field write, so authController and the other targets must stay non-private and keep
    // the names recorded in @InjectedFieldSignature.
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsConnectCardView.analytics")
  public static void injectAnalytics(SettingsConnectCardView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsConnectCardView.performerIngestionManager")
  public static void injectPerformerIngestionManager(SettingsConnectCardView instance, PerformerIngestionManager performerIngestionManager) {
    // Like the other setters, it is public and static, so one field can be set alone without
    // running the full injectMembers sequence.
    instance.performerIngestionManager = performerIngestionManager;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsConnectCardView.networkStatusService")
  public static void injectNetworkStatusService(SettingsConnectCardView instance, NetworkStatusService networkStatusService) {
    instance.networkStatusService = networkStatusService;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsConnectCardView.rxSchedulerFactory")
  public static void injectRxSchedulerFactory(SettingsConnectCardView instance, RxSchedulerFactory2 rxSchedulerFactory) {
    // The annotation records rxSchedulerFactory as the target field name, which has to match the
    // view's field.
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
