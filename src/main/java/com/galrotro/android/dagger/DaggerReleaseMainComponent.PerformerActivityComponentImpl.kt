package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent
import com.galrotro.android.ui.activities.PerformerActivity
import com.galrotro.performer.view.fragment.PerformerFragment

  /**
   * The base activity fields and the logger come from the root graph; the performer fragment takes
   * its dependencies from the activity graph, so it needs nothing injected here.
   */
  internal class PerformerActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PerformerActivityComponent {
    override fun inject(activity: PerformerActivity) {
      activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
      activity.analytics = releaseMainComponentImpl.analyticsProvider.get()
      activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
      activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
      activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
      activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
      activity.navigator = releaseMainComponentImpl.navigator()
      activity.log = releaseMainComponentImpl.provideLoggerProvider.get()
    }

    override fun inject(fragment: PerformerFragment) = Unit
  }
