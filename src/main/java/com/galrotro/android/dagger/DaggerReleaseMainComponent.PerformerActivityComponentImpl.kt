package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent
import com.galrotro.android.ui.activities.PerformerActivity
import com.galrotro.performer.view.fragment.PerformerFragment

  /**
   * The base activity fields and the logger come from the root graph; the performer fragment takes
   * its dependencies from the activity graph, so it needs nothing injected here.
   */
  internal class PerformerActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PerformerActivityComponent {
    override fun inject(activity: PerformerActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.log = releaseMainComponentImpl.provideLoggerProvider.get()
    }

    override fun inject(fragment: PerformerFragment) = Unit
  }
