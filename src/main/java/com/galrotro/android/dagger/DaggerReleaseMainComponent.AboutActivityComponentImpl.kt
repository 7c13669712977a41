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
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: AboutFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }
  }
