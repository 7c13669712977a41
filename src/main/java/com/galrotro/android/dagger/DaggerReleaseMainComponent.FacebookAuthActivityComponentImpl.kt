package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.FacebookAuthActivityComponent
import com.galrotro.android.ingestion.facebook.FacebookAuthActivity

  /**
   * Only the base activity fields are injected; all come from the root graph.
   */
  internal class FacebookAuthActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : FacebookAuthActivityComponent {
    override fun inject(activity: FacebookAuthActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }
  }
