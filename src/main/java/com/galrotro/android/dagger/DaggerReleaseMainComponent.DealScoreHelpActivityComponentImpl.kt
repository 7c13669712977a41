package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.DealScoreHelpActivityComponent
import com.galrotro.android.ui.activities.DealScoreHelpActivity
import com.galrotro.android.ui.fragments.DealScoreHelpFragment

  /**
   * The activity gets the base activity fields and its help fragment the base fragment fields and
   * analytics; all come from the root graph.
   */
  internal class DealScoreHelpActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : DealScoreHelpActivityComponent {
    override fun inject(activity: DealScoreHelpActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: DealScoreHelpFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }
  }
