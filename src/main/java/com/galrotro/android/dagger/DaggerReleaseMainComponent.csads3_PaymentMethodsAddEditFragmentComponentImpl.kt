/*
 * Gives PaymentMethodsAddEditFragment its logger, analytics, crash reporter and presenter, in a
 * component built with the day-of-event activity component. The module's factory method builds the
 * presenter once per component from six root bindings, and DoubleCheck caches it, so repeated
 * injects on one component share it. The module is created with the component and consulted only
 * at that first build.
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
   * Only the root component is stored; no field holds the activity or day-of-event components
   * passed in.
   */
  internal class `DaggerReleaseMainComponent$csads3_PaymentMethodsAddEditFragmentComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
  ) : PaymentMethodsAddEditFragmentComponent {
    @JvmField
    val paymentMethodsAddEditFragmentModule: PaymentMethodsAddEditFragmentModule = PaymentMethodsAddEditFragmentModule()

    /**
     * DoubleCheck caches the first presenter and guards its creation, so concurrent first injects
     * still build only one.
     */
    @JvmField
    val providePaymentMethodsAddEditPresenterProvider:
        Provider<PaymentMethodsAddEditPresenter> = DoubleCheck.provider<PaymentMethodsAddEditPresenter>(SwitchingProvider(releaseMainComponentImpl, this))

    /**
     * Three values are fetched from the root afresh on each inject; the presenter is the cached
     * instance.
     */
    override fun inject(fragment: PaymentMethodsAddEditFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.presenter = providePaymentMethodsAddEditPresenterProvider.get()
    }

    private class SwitchingProvider(
      private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
      private val paymentMethodsAddEditFragmentComponentImpl: `DaggerReleaseMainComponent$csads3_PaymentMethodsAddEditFragmentComponentImpl`,
    ) : Provider<PaymentMethodsAddEditPresenter> {
      /**
       * The module comes first, then the six root bindings in the factory's parameter order; all
       * are read only on the first get.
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
