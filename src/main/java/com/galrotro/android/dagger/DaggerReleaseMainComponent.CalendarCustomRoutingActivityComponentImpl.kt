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
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      activity.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      activity.myTicketsRespository = releaseMainComponentImpl.myTicketsRepository()
    }
  }
