/*
 * Wires the referral-email screen and its error fragment. The component holds a lazily built
 * interactor and presenter. It injects the activity with the base fields, a permission checker and
 * that presenter, and hands out an error-fragment component as an anonymous object. Both lazies
 * belong to this component instance, so every activity and fragment injected through it gets the
 * same interactor and presenter.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.ReferralEmailActivityModule
import com.galrotro.android.dagger.modules.ReferralEmailErrorFragmentModule
import com.galrotro.android.dagger.subcomponents.ReferralEmailActivityComponent
import com.galrotro.android.dagger.subcomponents.fragment.ReferralEmailErrorFragmentComponent
import com.galrotro.android.rx.scheduler.SgSchedulers
import com.galrotro.android.ui.activities.ReferralEmailActivity
import com.galrotro.android.ui.fragments.ReferralEmailErrorFragment
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailInteractor
import com.galrotro.android.ui.presenter.referralemail.ReferralEmailPresenter
import com.galrotro.android.utilities.AndroidPermissionChecker

  /**
   * The activity and its error fragment share one interactor and one presenter, so the fragment's
   * resend and edits reach the screen's own selection.
   */
  internal class ReferralEmailActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val module: ReferralEmailActivityModule,
  ) : ReferralEmailActivityComponent {
    /**
     * Built on first read, either by the presenter below or by an error fragment's injection,
     * whichever comes first. Every later read returns that same interactor.
     */
    val referralEmailInteractor: ReferralEmailInteractor by lazy { module.provideReferralEmailInteractor() }

    val referralEmailPresenter: ReferralEmailPresenter by lazy {
      module.provideReferralEmailPresenter(
        releaseMainComponentImpl.contactsDatabase,
        SgSchedulers,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
        releaseMainComponentImpl.analyticsProvider.get(),
        releaseMainComponentImpl.provideLoggerProvider.get(),
        referralEmailInteractor,
      )
    }

    override fun inject(activity: ReferralEmailActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      // Each injection gets a new checker over the application context, not over the activity.
      activity.permissionChecker = AndroidPermissionChecker(releaseMainComponentImpl.galroTroApplicationGraph.application)
      activity.presenter = referralEmailPresenter
    }

    /**
     * Each call returns a new component object, but it reads this component's lazies, so the
     * fragment still works on the activity's interactor and presenter.
     */
    override fun referralEmailErrorFragmentComponent(): ReferralEmailErrorFragmentComponent =
      object : ReferralEmailErrorFragmentComponent {
        override fun inject(referralEmailErrorFragment: ReferralEmailErrorFragment) {
          referralEmailErrorFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
          referralEmailErrorFragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
          referralEmailErrorFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
          // Each injection builds a new error presenter, and a new module to build it, over the
          // shared interactor and the root's scheduler factory.
          referralEmailErrorFragment.referralEmailErrorPresenter = ReferralEmailErrorFragmentModule()
            .provideReferralEmailErrorPresenter(referralEmailInteractor, releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get())
          referralEmailErrorFragment.referralEmailPresenter = referralEmailPresenter
        }
      }
  }
