/*
 * Supplies the legacy event tickets fragment with its presenter and helpers through Dagger. Most
 * objects come from the release main component, while the navigator, custom tabs controller and
 * authenticated redirector come from the day-of-event activity component. The fragment reads
 * legacyDependencies, which gets the presenter and bundles it with analytics, scheduling,
 * calendar, tracking and screenshot helpers. The presenter provider in turn pulls the
 * transfer/sell controller and a presenter scheduler from their own DoubleCheck providers, so
 * within one component instance each of the three is created once. The presenter scheduler runs on
 * a single-thread executor held at file level and shared by all component instances.
 */
package com.galrotro.android.dagger

import com.galrotro.android.ClientIdImpl
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.analytics.AndroidEventTicketAnalytics
import com.galrotro.android.dayofevent.analytics.AndroidTransferCancelAnalytics
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepository
import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponent
import com.galrotro.eventtickets.view.legacy.EventTicketsLegacyModule
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsMvpModule
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenter
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttribution

import dagger.internal.DoubleCheck
import dagger.internal.Provider

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

// Shared by every component instance, so reopening the screen reuses this thread.
private val eventTicketsPresenterExecutor by lazy {
  // Built on first access; Kotlin's default lazy mode is synchronized, so concurrent first reads
  // still get one executor. The thread factory names its single worker EventTicketsAsyncUi, the
  // name seen in thread dumps and crash traces.
  Executors.newSingleThreadScheduledExecutor { Thread(it, "EventTicketsAsyncUi") }
}

/**
 * Objects this component does not own are fetched from releaseMainComponentImpl (app-wide) or
 * dayOfEventActivityComponentImpl (the day-of-event activity), and only when a provider below is
 * first asked, not at construction.
 */
internal class `DaggerReleaseMainComponent$EventTicketsFragmentLegacyComponentImpl`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  @JvmField val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
  eventTicketsModule: EventTicketsMvpModule,
  eventTicketsLegacyModule: EventTicketsLegacyModule
) : EventTicketsFragmentLegacyComponent {

  /**
   * Being a getter, every read builds a new LegacyDependencies and a new
   * AndroidEventTicketAnalytics, but the presenter inside is the same object on each read because
   * its provider caches the first instance.
   */
  override val legacyDependencies: EventTicketsFragment.LegacyDependencies
    get() {
    // On the first read this also creates the transfer/sell controller and the presenter
    // scheduler, since the presenter provider pulls both.
    val presenter = providePresenterProvider.get()
    // Analytics is resolved from the graph but AndroidEventTicketAnalytics is built without it
    releaseMainComponentImpl.analyticsProvider.get() as Analytics
    // Arguments are positional and must follow the LegacyDependencies constructor order; the
    // notifications flag is asked of dayOfEventAndroidModule directly on each read rather than
    // through a cached provider.
    return EventTicketsFragment.LegacyDependencies(
      presenter,
      AndroidEventTicketAnalytics(),
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
      releaseMainComponentImpl.defaultCalendarPreferences,
      releaseMainComponentImpl.`provideCalendarRouter$android_app_galrotro_android_releaseProvider`.get() as CalendarRouter,
      releaseMainComponentImpl.provideCalendarSelectNotifierProvider.get() as CalendarSelectNotifier,
      dayOfEventActivityComponentImpl.provideChromeCustomTabControllerProvider.get() as CustomTabsController,
      dayOfEventActivityComponentImpl.provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector,
      releaseMainComponentImpl.provideDayOfEventTrackingProvider.get() as DayOfEventTracking,
      releaseMainComponentImpl.provideSnapchatDiskCacheProvider.get() as SnapchatDiskCache,
      releaseMainComponentImpl.provideNotificationPermissionPromptPersistenceProvider.get() as NotificationPermissionPromptPersistence,
      releaseMainComponentImpl.dayOfEventAndroidModule.provideEventTicketsSupportsNotifications(),
      releaseMainComponentImpl.`provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get() as DayOfEventFeatureSwitch,
      releaseMainComponentImpl.provideEventTicketsScreenshotHelperProvider.get() as EventTicketsScreenshotHelper
    )
  }

  /**
   * DoubleCheck caches the first controller, so the presenter and any later caller in this
   * component share one instance.
   */
  @JvmField
  val provideEventTicketsTransferSellControllerProvider: Provider<EventTicketsTransferSellControllerImpl> =
    DoubleCheck.provider<EventTicketsTransferSellControllerImpl>(Provider<EventTicketsTransferSellControllerImpl> {
      // analyticsProvider is read twice, once cast to Analytics and wrapped in
      // AndroidTransferCancelAnalytics and once cast to ActionTracker, so the object it returns
      // must implement both types or the cast throws ClassCastException.
      EventTicketsTransferSellControllerImpl(
        releaseMainComponentImpl.provideCoreGalroTroApiProvider.get() as CoreGalroTroApi,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
        releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
        releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController,
        AndroidTransferCancelAnalytics(releaseMainComponentImpl.analyticsProvider.get() as Analytics),
        releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
        releaseMainComponentImpl.provideDayOfEventUpdateNotifierProvider.get() as DayOfEventUpdateNotifier
      )
    })

  /**
   * One scheduler per component, each backed by the same shared executor.
   */
  @JvmField
  val providePresenterSchedulerProvider: Provider<Scheduler> =
    DoubleCheck.provider<Scheduler>(Provider<Scheduler> {
      // Because the executor has one thread, tasks on this scheduler run one at a time in
      // submission order; with the executor shared, tasks from two open event tickets screens
      // queue behind each other.
      Schedulers.from(eventTicketsPresenterExecutor)
    })

  /**
   * The lambda reads provideEventTicketsTransferSellControllerProvider and
   * providePresenterSchedulerProvider only when get() runs, after construction has set every
   * field; a get() from an initializer placed above those fields would find them null.
   */
  @JvmField
  val providePresenterProvider: Provider<EventTicketsPresenter> =
    DoubleCheck.provider<EventTicketsPresenter>(Provider<EventTicketsPresenter> {
      // The same analyticsProvider object that serves Analytics elsewhere is used here as the
      // presenter's ActionTracker.
      val actionTracker = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      val repository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      val pdfRepository = releaseMainComponentImpl.providePdfRepositoryProvider.get() as PdfRepository
      val widgetsRepository = releaseMainComponentImpl.provideLegacyWidgetsRepositoryProvider.get() as LegacyWidgetsRepository
      val dayOfEventNavigator = dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      // The feature switch is resolved but not handed to the presenter
      releaseMainComponentImpl.`provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get() as DayOfEventFeatureSwitch
      // Positional arguments must match the EventTicketsPresenterImpl constructor; navigator() and
      // googleWalletRepository are read straight from the main component rather than through a
      // provider, and a new ClientIdImpl is made per presenter, which with the caching above means
      // once per component.
      EventTicketsPresenterImpl(
        actionTracker,
        repository,
        pdfRepository,
        widgetsRepository,
        dayOfEventNavigator,
        releaseMainComponentImpl.navigator(),
        releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController,
        provideEventTicketsTransferSellControllerProvider.get(),
        releaseMainComponentImpl.marketplaceControllerImplProvider.get() as MarketplaceController,
        releaseMainComponentImpl.googleWalletRepository,
        releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get() as LegacyLocationController,
        releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService,
        releaseMainComponentImpl.`provideWeatherAttribution$android_app_galrotro_android_releaseProvider`.get() as WeatherAttribution,
        releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter,
        releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
        providePresenterSchedulerProvider.get(),
        releaseMainComponentImpl.provideEventTicketsVenueApiRepositoryProvider.get() as EventVenueLinkRepository,
        ClientIdImpl()
      )
    })
}
