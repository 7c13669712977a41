/*
 * Injects the tracking dashboard activity and both tracking fragments. Most services come from the
 * app-wide component, and only the Rx binder comes from the enclosing activity component. The
 * activity and the dashboard fragment get their fields assigned one by one. The legacy
 * TrackingFragment has two fields set directly and hands the rest to
 * TrackingFragment_MembersInjector as lambdas. Provider results are cast to their field types at
 * runtime, and the price helper is read straight from the application graph, which must be a
 * GalroTroApplicationGraph.Impl.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.TrackingActivityComponent
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.activities.TrackingDashboardActivity
import com.galrotro.android.ui.fragments.TrackingDashboardFragment
import com.galrotro.android.ui.fragments.TrackingFragment
import com.galrotro.android.ui.fragments.TrackingFragment_MembersInjector
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.datetime.EventDateFormatter
import dagger.internal.Preconditions

@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST"])
internal class `DaggerReleaseMainComponent$TrackingActivityComponentImpl`(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
) : TrackingActivityComponent {
  /**
   * Every field here comes from the app-wide component; nothing is taken from the activity
   * component passed to this class.
   */
  override fun inject(activity: TrackingDashboardActivity) {
    activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
    activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
    activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
    // Deep-link analytics and the navigator come from methods on the app-wide component rather
    // than from providers, so they need no cast.
    activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
    activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
    activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
    activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
    activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
    // No cast is needed here, unlike the lines around it, because this provider's type already
    // fits the field.
    activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    activity.navigator = releaseMainComponentImpl.navigator()
  }

  override fun inject(fragment: TrackingDashboardFragment) {
    fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
    fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
    fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
    fragment.db = releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase
    fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
    // The Rx binder is the only dashboard dependency resolved from the activity component instead
    // of the app-wide one.
    fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
    fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
    fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
    fragment.navigator = releaseMainComponentImpl.navigator()
    // A new EventDateFormatter.Impl is created on each injection instead of coming from a
    // provider.
    fragment.eventDateFormatter = EventDateFormatter.Impl()
    // The cast throws ClassCastException if the graph is another implementation, and the check
    // below throws if it returns null, so this method never leaves priceHelper unset.
    val priceDisplayHelper: PriceDisplayHelper =
        (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).priceDisplayHelper
    Preconditions.checkNotNullFromComponent(priceDisplayHelper)
    fragment.priceHelper = priceDisplayHelper
  }

  /**
   * The legacy tracking list: the same app-wide database, auth and binder as the dashboard, the
   * RxJava 1 schedulers, and a search controller over the sevenpack client the older views use.
   */
  override fun inject(fragment: TrackingFragment) {
    // These two fields are assigned before the members injector runs, and the injector gets its
    // own lambdas for the remaining dependencies.
    fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
    fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
    // Each lambda acts as a provider and runs only when the injector invokes it. The search
    // controller lambda builds a new view component from the app-wide component every time it is
    // invoked. The schedulers entry returns the SgSchedulers object itself rather than looking
    // anything up.
    TrackingFragment_MembersInjector.create(
      { releaseMainComponentImpl.provideLoggerProvider.get() as Logger },
      { releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase },
      { com.galrotro.android.rx.scheduler.SgSchedulers },
      { com.galrotro.android.navigation.omnisearch.SearchControllerImpl((releaseMainComponentImpl.newViewComponent() as `DaggerReleaseMainComponent$ViewComponentImpl`).sevenpackClient) },
      { releaseMainComponentImpl.analyticsProvider.get() as Analytics },
      { activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2 },
      { releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController },
      { releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper },
      { releaseMainComponentImpl.navigator() },
    ).injectMembers(fragment)
  }
}
