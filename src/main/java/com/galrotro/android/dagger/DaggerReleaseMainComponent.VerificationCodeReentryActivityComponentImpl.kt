package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.VerificationCodeReentryActivityComponent
import com.galrotro.android.ui.activities.VerificationCodeReentryActivity

  /**
   * Only the base activity fields are injected; all come from the root graph.
   */
  internal class VerificationCodeReentryActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : VerificationCodeReentryActivityComponent {
    override fun inject(activity: VerificationCodeReentryActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)

    }
  }
