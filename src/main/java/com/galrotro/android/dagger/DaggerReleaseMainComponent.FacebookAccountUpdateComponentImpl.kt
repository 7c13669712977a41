package com.galrotro.android.dagger

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.subcomponents.FacebookAccountUpdateComponent
import com.galrotro.android.facebookaccountupdate.FacebookAccountUpdateActivity

  /**
   * The activity takes the base activity fields; the redirector fragment it shows for a signed-in
   * user takes its token controller and trackers from the root graph.
   */
  internal class FacebookAccountUpdateComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : FacebookAccountUpdateComponent {
    override fun inject(activity: FacebookAccountUpdateActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: AuthenticatedRedirectorFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.rx2SchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.singleUseTokenController = releaseMainComponentImpl.provideAuthSingleUseTokenControllerProvider.get()
    }
  }
