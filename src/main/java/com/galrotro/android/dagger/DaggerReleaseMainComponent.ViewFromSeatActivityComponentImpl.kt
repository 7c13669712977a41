package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ViewFromSeatActivityComponent
import com.galrotro.android.ui.activities.ViewFromSeatActivity
import com.galrotro.android.ui.fragments.ViewFromSeatFragment

  /**
   * The activity gets the base activity fields and its fragment the base fragment fields and the
   * image loader; all come from the root graph.
   */
  internal class ViewFromSeatActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ViewFromSeatActivityComponent {
    override fun inject(activity: ViewFromSeatActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: ViewFromSeatFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }
  }
