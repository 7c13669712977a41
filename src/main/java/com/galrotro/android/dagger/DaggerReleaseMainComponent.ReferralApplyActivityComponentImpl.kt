/*
 * Injects the referral-apply activity. The base activity fields and the logger come from the root
 * component, and the presenter is built by the module this component was created with, over root
 * bindings.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.ReferralApplyActivityModule
import com.galrotro.android.dagger.subcomponents.ReferralApplyActivityComponent
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.rx.scheduler.SgSchedulers
import com.galrotro.android.ui.activities.ReferralApplyActivity

  /**
   * The module carries the link's token, advocate name and bonus amount into the presenter.
   */
  internal class ReferralApplyActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val module: ReferralApplyActivityModule,
  ) : ReferralApplyActivityComponent {
    override fun inject(activity: ReferralApplyActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      // Each injection builds a new presenter. The pinning controller comes from its Impl provider
      // cast to the PromoCodeEligiblePinningController interface the module takes. Both the
      // SgSchedulers object and the root's shared RxSchedulerFactory2 are passed.
      activity.presenter = module.provideReferralApplyPresenter(
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        releaseMainComponentImpl.promoCodeEligiblePinningControllerImplProvider.get() as PromoCodeEligiblePinningController,
        releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
        SgSchedulers,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.analyticsProvider.get(),
        releaseMainComponentImpl.provideLoggerProvider.get(),
      )
    }
  }
