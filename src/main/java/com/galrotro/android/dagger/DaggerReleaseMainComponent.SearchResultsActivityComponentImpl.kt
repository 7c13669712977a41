/*
 * Injects the search-results activity by setting the base activity fields one by one rather than
 * calling injectBaseFragmentActivity, and leaves the performer fragment untouched. The assignments
 * match that method's, in the same order, so a field added there has to be added here as well.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.SearchResultsActivityComponent
import com.galrotro.android.ui.activities.SearchResultsActivity
import com.galrotro.performer.view.fragment.PerformerFragment

  /**
   * The base activity fields come from the root graph; the search screen takes its dependencies
   * from the activity graph, so it needs nothing injected here.
   */
  internal class SearchResultsActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : SearchResultsActivityComponent {
    override fun inject(activity: SearchResultsActivity) {
      activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
      activity.analytics = releaseMainComponentImpl.analyticsProvider.get()
      // Each injection gets a new deep-link listener, over the shared action tracker and deeplink
      // registry.
      activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
      activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
      activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
      activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
      // Each injection gets a new navigator, but it posts to the one shared activity queue.
      activity.navigator = releaseMainComponentImpl.navigator()
    }

    override fun inject(fragment: PerformerFragment) = Unit
  }
