/*
 * Dagger members injector for PaymentMethodsListFragment: it holds one provider per injected
 * dependency and, in injectMembers, pulls a value from each and writes it into the fragment's
 * fields. The logger field belongs to the base fragment and is set through
 * BaseGalroTroFragment_MembersInjector, while the other seven fields are set by this class's own
 * static inject methods. Components either build an instance with create and call injectMembers,
 * or call the static methods directly.
 */
package com.galrotro.paymentmethodsui;

import com.galrotro.android.auth.legacy.AuthLoginController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.experimentation.sevenpack.SevenpackClient;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.java.tracker.ActionTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsListFragment_MembersInjector implements MembersInjector<PaymentMethodsListFragment> {
  /**
   * Supplies the logger declared on the base fragment class; this class has no inject method of
   * its own for it.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<PaymentMethodsPresenter> paymentMethodsPresenterProvider;

  private final Provider<AuthLoginController> authLoginControllerProvider;

  private final Provider<ActionTracker> actionTrackerProvider;

  /**
   * Supplies the RxPaymentMethodsStore that ends up in the fragment's paymentMethods field.
   */
  private final Provider<RxPaymentMethodsStore> paymentMethodsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedProvider;

  private final Provider<RxBinder2> rxBinderProvider;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs, so building the injector
   * creates no dependencies.
   */
  public PaymentMethodsListFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<PaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<ActionTracker> actionTrackerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsProvider,
      Provider<RxSchedulerFactory2> rxSchedProvider, Provider<RxBinder2> rxBinderProvider,
      Provider<SevenpackClient> sevenpackClientProvider) {
    this.loggerProvider = loggerProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.actionTrackerProvider = actionTrackerProvider;
    this.paymentMethodsProvider = paymentMethodsProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  /**
   * Static entry point for generated components, equivalent to calling the constructor with the
   * same eight providers in the same order.
   */
  public static MembersInjector<PaymentMethodsListFragment> create(Provider<Logger> loggerProvider,
      Provider<PaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<ActionTracker> actionTrackerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsProvider,
      Provider<RxSchedulerFactory2> rxSchedProvider, Provider<RxBinder2> rxBinderProvider,
      Provider<SevenpackClient> sevenpackClientProvider) {
    return new PaymentMethodsListFragment_MembersInjector(loggerProvider, paymentMethodsPresenterProvider,
        authLoginControllerProvider, actionTrackerProvider, paymentMethodsProvider, rxSchedProvider,
        rxBinderProvider, sevenpackClientProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsListFragment instance) {
    // The base class member is set first, matching superclass-before-subclass injection; each line
    // calls get once, so unscoped bindings give every fragment fresh objects.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectActionTracker(instance, actionTrackerProvider.get());
    injectPaymentMethods(instance, paymentMethodsProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectSevenpackClient(instance, sevenpackClientProvider.get());
  }

  /**
   * Each static inject method assigns the given value as is, null included, so the fragment fields
   * must be visible within this package.
   */
  public static void injectPaymentMethodsPresenter(PaymentMethodsListFragment instance,
      PaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  public static void injectAuthLoginController(PaymentMethodsListFragment instance,
      AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  public static void injectActionTracker(PaymentMethodsListFragment instance, ActionTracker actionTracker) {
    instance.actionTracker = actionTracker;
  }

  public static void injectPaymentMethods(PaymentMethodsListFragment instance,
      RxPaymentMethodsStore paymentMethods) {
    instance.paymentMethods = paymentMethods;
  }

  public static void injectRxSched(PaymentMethodsListFragment instance, RxSchedulerFactory2 rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectRxBinder(PaymentMethodsListFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  /**
   * Last in the injectMembers order; like the other setters it overwrites whatever the field
   * already held.
   */
  public static void injectSevenpackClient(PaymentMethodsListFragment instance,
      SevenpackClient sevenpackClient) {
    instance.sevenpackClient = sevenpackClient;
  }
}
