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
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
  }
