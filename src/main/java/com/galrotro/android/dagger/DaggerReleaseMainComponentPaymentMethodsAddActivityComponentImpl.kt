/*
 * Supplies the payment methods presenter for the add payment method flow and creates its
 * per-instance child component. The presenter is built by a SwitchingProvider wrapped in
 * DoubleCheck, so it is made once per component instance. It is separate from the presenter cached
 * by the payment method activity component, since each component holds its own provider.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityInstanceComponent
import com.galrotro.android.payment.PaymentMethodsPresenterImpl
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : PaymentMethodsAddActivityComponent {
  @JvmField
  val paymentMethodsAddActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl` =
      this

  /**
   * Cached on the first get. Nothing in this class calls get, so the instance is built only when a
   * holder of this component asks for it.
   */
  @JvmField
  val providePaymentMethodsControllerProvider: Provider<*> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl,
      this))

  override
      /**
       * Each call creates a new instance component that receives the release and activity
       * components, with this component as its parent.
       */
      fun paymentMethodsAddActivityInstanceComponent(): PaymentMethodsAddActivityInstanceComponent =
      DaggerReleaseMainComponent.PaymentMethodsAddActivityInstanceComponentImpl(releaseMainComponentImpl,
      activityComponentImpl, paymentMethodsAddActivityComponentImpl)

  private class SwitchingProvider<T>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    paymentMethodsAddActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
            // Same inputs as the payment method activity component's presenter, resolved in the
            // same order from the release component.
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

            // A new auto-dispose object is constructed for each presenter built, and because the
            // presenter is cached, that happens once per component.
            val params4 = DefaultGalroTroAutoDispose(application)

            return PaymentMethodsPresenterImpl(params0, params1, params2, params3, params4) as T
    }
  }
}
