/*
 * Injects the referral-invite activity. The base activity fields come from the root component. The
 * presenter is built on each injection by the module this component holds, over the root's auth
 * controller, scheduler factory, analytics and review-prompt controller.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.ReferralInviteActivityModule
import com.galrotro.android.dagger.subcomponents.ReferralInviteActivityComponent
import com.galrotro.android.ui.activities.ReferralInviteActivity

  /**
   * The module carries the installed share apps and SMS support into the presenter.
   */
  internal class ReferralInviteActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val module: ReferralInviteActivityModule,
  ) : ReferralInviteActivityComponent {
    override fun inject(activity: ReferralInviteActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      // All four arguments come from scoped root providers, so only the presenter itself is new on
      // each injection.
      activity.presenter = module.provideReferralInvitePresenter(
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.analyticsProvider.get(),
        releaseMainComponentImpl.playStoreReviewControllerProvider.get(),
      )
    }
  }
