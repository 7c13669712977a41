/*
 * Supplies dependencies for the payment methods screen: it fills the fields of
 * PaymentMethodsActivity and PaymentMethodsListFragment and creates the child component for the
 * add/edit fragment. The payment methods presenter is built by a SwitchingProvider wrapped in
 * DoubleCheck, so the activity and the list fragment injected through the same component instance
 * receive one shared presenter. All other values come from the release component, except the
 * RxBinder2, which is taken from the activity component.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.payment.PaymentMethodsPresenterImpl
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.ui.activities.PaymentMethodsActivity
import com.galrotro.android.utilities.Onboarding
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class `DaggerReleaseMainComponent$PaymentMethodActivityComponentImpl`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : PaymentMethodActivityComponent {
  /**
   * Self reference passed as the parent when the add/edit child component is created.
   */
  @JvmField
  val paymentMethodActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodActivityComponentImpl` =
      this

  /**
   * Cached after the first get, so the activity and fragment inject paths below share one
   * PaymentMethodsPresenterImpl for the life of this component.
   */
  @JvmField
  val providePaymentMethodsControllerProvider: Provider<*> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl,
      this))

  /**
   * Delegates to the private injector and discards the returned instance, since the fields are set
   * in place.
   */
  override fun inject(activity: PaymentMethodsActivity) {
    injectPaymentMethodsActivity(activity)
  }

  override fun inject(fragment: PaymentMethodsListFragment) {
    injectPaymentMethodsListFragment(fragment)
  }

  override
      /**
       * Each call makes a new child component, passing on the same release, activity and payment
       * method component references.
       */
      fun newPaymentMethodsAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent =
      csads_PaymentMethodsAddEditFragmentComponentImpl(releaseMainComponentImpl,
      activityComponentImpl, paymentMethodActivityComponentImpl)

  /**
   * Fields are written one after another, so a cast that fails stops the injection partway and
   * leaves the later fields unset.
   */
  private fun injectPaymentMethodsActivity(instance: PaymentMethodsActivity):
      PaymentMethodsActivity {
    instance.rxSchedulerFactory2 =
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
    instance.notifications =
        releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
    instance.analytics =
        releaseMainComponentImpl.analyticsProvider.get() as Analytics
    // Plain method calls on the release component, like navigator() below, run again on each
    // injection instead of being read from a provider.
    instance.deepLinkAnalytics =
        releaseMainComponentImpl.appDeepLinkListener()
    instance.stateStore =
        releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
    instance.authController =
        releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
    instance.authLogoutController =
        releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as
        AuthLogoutController
    instance.onboarding =
        releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
    instance.navigator =
        releaseMainComponentImpl.navigator()
    // This provider is used without a cast, so its declared type already matches the field.
    instance.playStoreReviewController =
        releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    // This is the same cached presenter the list fragment receives.
    instance.paymentMethodsPresenter =
        providePaymentMethodsControllerProvider.get() as PaymentMethodsPresenter
    return instance
  }

  private fun injectPaymentMethodsListFragment(instance: PaymentMethodsListFragment):
      PaymentMethodsListFragment {
    // Fills the list fragment, sharing the activity's presenter and taking RxBinder2 from the
    // activity component.
    instance.logger =
        releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    instance.paymentMethods =
        releaseMainComponentImpl.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get()
        as RxPaymentMethodsStore
    instance.rxBinder =
        activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
    instance.rxSched =
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
    instance.paymentMethodsPresenter =
        providePaymentMethodsControllerProvider.get() as PaymentMethodsPresenter
    // The login controller is resolved but not kept by the fragment.
    releaseMainComponentImpl.provideAuthLoginControllerProvider.get() as AuthLoginController
    // The analytics provider serves as ActionTracker here and as Analytics in the activity, so its
    // object must implement both.
    instance.actionTracker =
        releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
    return instance
  }

  private class SwitchingProvider<T>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    paymentMethodActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodActivityComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
            // Builds the presenter from four release component values plus an auto-dispose object
            // made from the application. It has no id because it makes only one kind of object.
            val params0: RxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2

            val params1: AuthController =
                releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController

            val params2: RxPaymentMethodsStore =
                releaseMainComponentImpl.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get()
                    as RxPaymentMethodsStore

            val params3: Logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger

            val application: GalroTroApplication =
                releaseMainComponentImpl.provideGalroTroApplicationProvider.get() as GalroTroApplication

            // A fresh DefaultGalroTroAutoDispose is made per presenter. Since the presenter is
            // cached, that happens once per component.
            val params4 = DefaultGalroTroAutoDispose(application)

            return PaymentMethodsPresenterImpl(params0, params1, params2, params3, params4) as T
    }
  }
}
