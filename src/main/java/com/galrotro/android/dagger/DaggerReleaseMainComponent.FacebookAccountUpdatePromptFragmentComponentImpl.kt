package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.FacebookAccountUpdatePromptFragmentComponent
import com.galrotro.android.facebookaccountupdate.FacebookAccountUpdatePromptFragment
import com.galrotro.android.facebookaccountupdate.analytics.FacebookAccountUpdateAnalyticsImpl

  /**
   * Created by the discovery activity's instance component; both bindings come from the root graph,
   * and the prompt analytics wrap the app's action tracker.
   */
  internal class FacebookAccountUpdatePromptFragmentComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : FacebookAccountUpdatePromptFragmentComponent {
    override fun inject(fragment: FacebookAccountUpdatePromptFragment) {
      fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      fragment.analytics = FacebookAccountUpdateAnalyticsImpl(releaseMainComponentImpl.actionTracker)
    }
  }
