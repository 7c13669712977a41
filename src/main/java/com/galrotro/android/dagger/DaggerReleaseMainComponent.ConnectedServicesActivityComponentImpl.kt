/*
 * Fills the fields of ConnectedServicesActivity and ConnectedServicesFragment from the root
 * component held in releaseMainComponentImpl. This class keeps no providers of its own, so every
 * value comes either from one of the root's Provider fields or from one of its methods. The
 * activity and fragment take several of the same bindings (analytics, auth controller, onboarding,
 * scheduler factory) from the same providers. Whether they share instances is therefore decided by
 * how those providers are set up in the root.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ConnectedServicesActivityComponent
import com.galrotro.android.ui.activities.ConnectedServicesActivity
import com.galrotro.android.ui.fragments.ConnectedServicesFragment

  internal class ConnectedServicesActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ConnectedServicesActivityComponent {
    /**
     * Each call resolves every provider again, so injecting twice replaces the fields with
     * whatever the providers return at that moment.
     */
    override fun inject(activity: ConnectedServicesActivity) {
      activity.rxSchedulerFactory2 =
          releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
      activity.analytics = releaseMainComponentImpl.analyticsProvider.get()
      // deepLinkAnalytics and navigator are obtained by calling root methods rather than a
      // Provider's get().
      activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
      activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      activity.authLogoutController =
          releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
      activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
      activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
      activity.navigator = releaseMainComponentImpl.navigator()
    }

    override fun inject(fragment: ConnectedServicesFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.performerIngestionManager =
          releaseMainComponentImpl.providePerformerIngestionManagerImplProvider.get()
      fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      // The fragment's rxSchedulerFactory field takes the same binding that the activity stores as
      // rxSchedulerFactory2.
      fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      fragment.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
      fragment.networkStatusService = releaseMainComponentImpl.provideNetworkStatusServiceProvider.get()
      fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get()
    }
  }
