/*
 * Injects a PaymentMethodsAddEditFragment with a logger, analytics, a crash reporter and a
 * presenter. The first three come straight from root-graph providers. The presenter is built by
 * the private SwitchingProvider from this component's own module plus six root bindings, and
 * DoubleCheck caches it, so every injection through one component instance gets the same
 * presenter. The module field must be set before the presenter is built; that holds because it is
 * declared first and the provider reads it only inside get.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.DaggerReleaseMainComponent.ActivityComponentImpl
import com.galrotro.android.dagger.`DaggerReleaseMainComponent$ReleaseMainComponentImpl`
import com.galrotro.android.dagger.modules.PaymentMethodsAddEditFragmentModule
import com.galrotro.android.dagger.modules.PaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.api.contract.GalroTroApiV2

import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class csads_PaymentMethodsAddEditFragmentComponentImpl(
  val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  activityComponentImpl: ActivityComponentImpl,
  paymentMethodActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodActivityComponentImpl`,
) : PaymentMethodsAddEditFragmentComponent {
  /**
   * Kept as a field so SwitchingProvider can read it when it builds the presenter. Each component
   * instance has its own module.
   */
  val paymentMethodsAddEditFragmentModule: PaymentMethodsAddEditFragmentModule =
      PaymentMethodsAddEditFragmentModule()

  /**
   * DoubleCheck calls SwitchingProvider.get at most once and caches the result, so repeated inject
   * calls on this component share one presenter instance.
   */
  val providePaymentMethodsAddEditPresenterProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this))

  /**
   * Each cast throws ClassCastException if a provider yields an unexpected type. The presenter is
   * built the first time its provider's get runs, which is normally the first inject call.
   */
  override fun inject(fragment: PaymentMethodsAddEditFragment) {
    fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
    fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
    fragment.presenter = providePaymentMethodsAddEditPresenterProvider.get() as PaymentMethodsAddEditPresenter
  }

  private class SwitchingProvider<T>(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val componentImpl: csads_PaymentMethodsAddEditFragmentComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // The six root providers are read in argument order during the single build. The final
      // logger comes from the same root provider that supplies the fragment's own logger field.
      return (PaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(
          componentImpl.paymentMethodsAddEditFragmentModule,
          releaseMainComponentImpl.`provideAppCountryDeterminer$android_app_galrotro_android_releaseProvider`.get() as CountryDeterminer,
          releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2,
          releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
          releaseMainComponentImpl.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get() as RxPaymentMethodsStore,
          releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController,
          releaseMainComponentImpl.provideLoggerProvider.get() as Logger)) as T
    }
  }
}
