/*
 * Fills the injectable fields of a TransferAcceptFragment from twelve Dagger providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get on each provider once and hands the value to a per-field static
 * setter. The logger field is set first, through the base fragment's injector, and then the
 * fragment's own eleven fields follow in declaration order. The static setters can also be called
 * on their own to assign a single field without any provider.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.network.LongTimeout;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.java.tracker.ActionTracker;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * The LongTimeout entry in QualifierMetadata records that one field, coreGalroTroApi, asks for the
 * qualified CoreGalroTroApi binding rather than an unqualified one.
 */
@DaggerGenerated
@QualifierMetadata("com.galrotro.android.sdk.network.LongTimeout")
public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  /**
   * Each provider feeds exactly one field. Because providers are kept rather than values, get runs
   * again on every injectMembers call, so an unscoped binding gives each fragment its own object.
   */
  private final Provider<Logger> loggerProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<TransferAcceptAnalytics> transferAcceptAnalyticsProvider;
  private final Provider<DayOfEventNavigator> navigatorProvider;
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;
  private final Provider<AuthLogoutController> authControllerProvider;
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;
  private final Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider;
  private final Provider<PaymentCardVault> cardVaultProvider;
  /**
   * Feeds the field named analytics with an ActionTracker. It is distinct from
   * transferAcceptAnalyticsProvider, which feeds the TransferAcceptAnalytics field.
   */
  private final Provider<ActionTracker> analyticsProvider;

  /**
   * Stores the providers without calling them, so no binding is resolved here. The parameters must
   * stay in the same order as in create, since both pass the twelve providers by position.
   */
  public TransferAcceptFragment_MembersInjector(Provider<Logger> loggerProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<TransferAcceptAnalytics> transferAcceptAnalyticsProvider, Provider<DayOfEventNavigator> navigatorProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<AuthLogoutController> authControllerProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider, Provider<PaymentCardVault> cardVaultProvider, Provider<ActionTracker> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.transferAcceptAnalyticsProvider = transferAcceptAnalyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.authControllerProvider = authControllerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.cardVaultProvider = cardVaultProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point for Dagger component code; it only forwards its arguments, in the same
   * order, to the constructor.
   */
  public static MembersInjector<TransferAcceptFragment> create(Provider<Logger> loggerProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<TransferAcceptAnalytics> transferAcceptAnalyticsProvider, Provider<DayOfEventNavigator> navigatorProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<AuthLogoutController> authControllerProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider, Provider<PaymentCardVault> cardVaultProvider, Provider<ActionTracker> analyticsProvider) {
    return new TransferAcceptFragment_MembersInjector(loggerProvider, resourcesHelperProvider, transferAcceptAnalyticsProvider, navigatorProvider, rxBinderProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, paymentMethodsPresenterProvider, cardVaultProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TransferAcceptFragment instance) {
    // The logger field is declared on the base fragment type, so its setter lives in
    // BaseGalroTroFragment_MembersInjector rather than here.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectTransferAcceptAnalytics(instance, transferAcceptAnalyticsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectCardVault(instance, cardVaultProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * InjectedFieldSignature names the target field for Dagger's tooling. The setter writes the
   * field directly, so every target field must be visible from this package and cannot be private.
   */
  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.resourcesHelper")
  public static void injectResourcesHelper(TransferAcceptFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.transferAcceptAnalytics")
  public static void injectTransferAcceptAnalytics(TransferAcceptFragment instance, TransferAcceptAnalytics transferAcceptAnalytics) {
    instance.transferAcceptAnalytics = transferAcceptAnalytics;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.navigator")
  public static void injectNavigator(TransferAcceptFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.rxBinder")
  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.rxSchedulerFactory")
  public static void injectRxSchedulerFactory(TransferAcceptFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * LongTimeout qualifies this injection point, so the component supplies the CoreGalroTroApi
   * bound under that qualifier, matching the QualifierMetadata on the class.
   */
  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.coreGalroTroApi")
  @LongTimeout
  public static void injectCoreGalroTroApi(TransferAcceptFragment instance, CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.authController")
  public static void injectAuthController(TransferAcceptFragment instance, AuthLogoutController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.dayOfEventUpdateNotifier")
  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance, DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  /**
   * The presenter comes from its own provider on each injection, and nothing ties it to the other
   * fields, so the fragment receives whatever that binding yields.
   */
  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.paymentMethodsPresenter")
  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance, TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.cardVault")
  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  /**
   * Last step of injectMembers; once it returns, all twelve fields have been assigned.
   */
  @InjectedFieldSignature("com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment.analytics")
  public static void injectAnalytics(TransferAcceptFragment instance, ActionTracker analytics) {
    instance.analytics = analytics;
  }
}
