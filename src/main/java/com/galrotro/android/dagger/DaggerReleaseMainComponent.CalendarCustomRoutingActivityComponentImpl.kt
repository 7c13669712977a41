package com.galrotro.android.dagger

import com.galrotro.android.calendarintegration.CalendarCustomRoutingActivity
import com.galrotro.android.calendarintegration.CalendarCustomRoutingActivityComponent

  /**
   * The base activity fields, the logger, crash reporter, schedulers and the tickets repository all
   * come from the root graph.
   */
  internal class CalendarCustomRoutingActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : CalendarCustomRoutingActivityComponent {
    override fun inject(activity: CalendarCustomRoutingActivity) {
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
      activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      activity.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      activity.myTicketsRespository = releaseMainComponentImpl.myTicketsRepository()
    }
  }
