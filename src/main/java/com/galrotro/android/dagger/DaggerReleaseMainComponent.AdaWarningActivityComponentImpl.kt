package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.AdaWarningActivityComponent
import com.galrotro.android.ui.activities.AdaWarningActivity

  /**
   * Only the base activity fields are injected; all come from the root graph.
   */
  internal class AdaWarningActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : AdaWarningActivityComponent {
    override fun inject(activity: AdaWarningActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }
  }
