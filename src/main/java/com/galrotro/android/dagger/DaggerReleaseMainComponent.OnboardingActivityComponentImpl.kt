package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.OnboardingActivityComponent
import com.galrotro.android.ui.activities.OnboardingActivity

  /**
   * Only the base activity fields, the logger and the navigator are injected; all come from the root graph.
   */
  internal class OnboardingActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : OnboardingActivityComponent {
    override fun inject(activity: OnboardingActivity) {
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
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
  }
