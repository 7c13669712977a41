/*
 * Injects PaymentMethodsAddEditFragment with a logger, analytics, a crash reporter and a
 * payment-methods add/edit presenter. The presenter is built through the module's factory method
 * from six root bindings, behind a DoubleCheck. This component therefore creates it on the first
 * inject and hands that same instance to every later inject, while a new component instance means
 * a new presenter. The module is a plain instance created with the component and read only when
 * the presenter is built.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.PaymentMethodsAddEditFragmentModule
import com.galrotro.android.dagger.modules.PaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import dagger.internal.DoubleCheck
import dagger.internal.Provider

  /**
   * Of the four constructor arguments only the root component is stored; the fragment's values
   * come from it or from the module below.
   */
  internal class `DaggerReleaseMainComponent$csads2_PaymentMethodsAddEditFragmentComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    paymentMethodsAddActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl`,
    csads2_PaymentMethodsAddActivityInstanceComponentImpl: DaggerReleaseMainComponent.PaymentMethodsAddActivityInstanceComponentImpl,
  ) : PaymentMethodsAddEditFragmentComponent {
    @JvmField
    val paymentMethodsAddEditFragmentModule: PaymentMethodsAddEditFragmentModule = PaymentMethodsAddEditFragmentModule()

    /**
     * The module field is declared above, so it is set before this provider exists.
     * SwitchingProvider reads it only inside get, so handing this over during construction does
     * not expose an unset module.
     */
    @JvmField
    val providePaymentMethodsAddEditPresenterProvider:
        Provider<PaymentMethodsAddEditPresenter> = DoubleCheck.provider<PaymentMethodsAddEditPresenter>(SwitchingProvider(releaseMainComponentImpl, this))

    /**
     * The logger, analytics and crash reporter are read from root providers on each inject, while
     * the presenter is the DoubleCheck's cached instance.
     */
    override fun inject(fragment: PaymentMethodsAddEditFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.presenter = providePaymentMethodsAddEditPresenterProvider.get()
    }

    private class SwitchingProvider(
      private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
      private val paymentMethodsAddEditFragmentComponentImpl: `DaggerReleaseMainComponent$csads2_PaymentMethodsAddEditFragmentComponentImpl`,
    ) : Provider<PaymentMethodsAddEditPresenter> {
      /**
       * Arguments follow the factory method's parameter order: the module, then the country
       * determiner, API, scheduler factory, payment methods, auth controller and logger. Each root
       * get runs only when DoubleCheck first asks for the presenter.
       */
      override fun `get`(): PaymentMethodsAddEditPresenter =
          PaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(
        paymentMethodsAddEditFragmentComponentImpl.paymentMethodsAddEditFragmentModule,
        releaseMainComponentImpl.`provideAppCountryDeterminer$android_app_galrotro_android_releaseProvider`.get(),
        releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get(),
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        releaseMainComponentImpl.provideLoggerProvider.get()
      )
    }
  }
