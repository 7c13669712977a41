package com.galrotro.android.dagger

import com.galrotro.android.about.AboutFragment
import com.galrotro.android.dagger.subcomponents.AboutActivityComponent
import com.galrotro.android.ui.activities.AboutActivity

  /**
   * The base activity fields and the About fragment's logger; all come from the root graph.
   */
  internal class AboutActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : AboutActivityComponent {
    override fun inject(activity: AboutActivity) {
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

    override fun inject(fragment: AboutFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
  }
