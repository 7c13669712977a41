package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ContactDetailsAddActivityComponent
import com.galrotro.android.ui.activities.ContactDetailsAddActivity

  /**
   * Only the base activity fields are injected; all come from the root graph.
   */
  internal class ContactDetailsAddActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ContactDetailsAddActivityComponent {
    override fun inject(activity: ContactDetailsAddActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }
  }
