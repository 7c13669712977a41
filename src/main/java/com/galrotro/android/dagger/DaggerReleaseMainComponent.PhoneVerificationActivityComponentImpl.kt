package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.PhoneVerificationActivityComponent
import com.galrotro.android.ui.activities.PhoneVerificationActivity

  /**
   * The activity gets only the base members; its verification fragment is injected by the main
   * component, as under the change-phone screen.
   */
  internal class PhoneVerificationActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : PhoneVerificationActivityComponent {
    override fun inject(activity: PhoneVerificationActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }
  }
