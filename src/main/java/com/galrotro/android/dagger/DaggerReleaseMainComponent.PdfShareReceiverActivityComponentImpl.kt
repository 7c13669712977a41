package com.galrotro.android.dagger

import com.galrotro.android.ticket.ingestion.PdfShareReceiverActivity
import com.galrotro.android.ticket.ingestion.PdfShareReceiverActivityComponent

  /**
   * The base activity fields, the crash reporter and the logger; all come from the root graph.
   */
  internal class PdfShareReceiverActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PdfShareReceiverActivityComponent {
    override fun inject(activity: PdfShareReceiverActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
  }
