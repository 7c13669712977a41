package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.FacebookAuthActivityComponent
import com.galrotro.android.ingestion.facebook.FacebookAuthActivity

  /**
   * Only the base activity fields are injected; all come from the root graph.
   */
  internal class FacebookAuthActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : FacebookAuthActivityComponent {
    override fun inject(activity: FacebookAuthActivity) {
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
    }
  }
