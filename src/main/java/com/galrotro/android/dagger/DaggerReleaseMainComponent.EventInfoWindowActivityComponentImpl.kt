/*
 * Injects the event info window activity with base activity fields, and its
 * InformationWindowFragment with logging, analytics, navigation, tracking, resources and
 * scheduling from the root component. Only the sharing helper and the promotions tracker are built
 * here, and both are new for each fragment injection.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.EventInfoWindowActivityComponent
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.ui.activities.EventInfoWindowActivity
import com.galrotro.android.ui.fragments.InformationWindowFragment
import com.galrotro.android.utilities.EventSharingHelper
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.networking.di.environment.ApiEnvironment

  /**
   * The activity gets the base activity fields; its info window fragment takes everything from the
   * root graph. The promotions tracker reads the promotions the fragment was handed.
   */
  internal class EventInfoWindowActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : EventInfoWindowActivityComponent {
    override fun inject(activity: EventInfoWindowActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
    }

    override fun inject(fragment: InformationWindowFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.navigator = releaseMainComponentImpl.navigator()
      // The cast throws ClassCastException if the root provider supplies any other TrackingHandler
      // implementation.
      fragment.trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandlerImpl
      fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      // Sharing is fixed to ApiEnvironment.Prod here instead of being read from the graph.
      fragment.eventSharingHelper = EventSharingHelper(ApiEnvironment.Prod)
      fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      // The lambda runs each time the tracker asks for promotions, so it sees the fragment's
      // current arguments. It yields null when the fragment has no arguments or the PROMOTIONS
      // entry is absent.
      fragment.eventPromotionsTracker = EventPromotionsTrackerImpl(
        releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
      ) { fragment.arguments?.getParcelable<EventPromotions>("com.galrotro.android.extraKeys.extras.PROMOTIONS") }
    }
  }
