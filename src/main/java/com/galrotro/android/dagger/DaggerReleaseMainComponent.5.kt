package com.galrotro.android.dagger

import com.google.common.collect.ImmutableSet
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.ShippingAddressAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SplashActivityComponent
import com.galrotro.android.dagger.subcomponents.SpotifyActivityComponent
import com.galrotro.android.dagger.subcomponents.TabbedTrackingActivityComponent
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationControllerImpl
import com.galrotro.android.deeplink.normalizer.AppsflyerLongDeeplinkNormalizer
import com.galrotro.android.ingestion.SpotifyIngestionSource
import com.galrotro.android.ingestion.spotify.SpotifyAuthActivity
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.state.StateStore
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.activities.ShippingAddressAddActivity
import com.galrotro.android.ui.activities.SplashActivity
import com.galrotro.android.ui.activities.TabbedTrackingActivity
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment
import com.galrotro.android.ui.fragments.TabbedEventsFragment
import com.galrotro.android.ui.fragments.TabbedPerformersFragment
import com.galrotro.android.ui.fragments.TabbedTrackingFragment
import com.galrotro.android.ui.fragments.TabbedVenuesFragment
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter
import com.galrotro.android.ui.presenter.startup.SplashStartupPresenterImpl
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.contract.GalroTroApiV2
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * This component needs both parents: the application component for shared services and the
 * activity component for the Rx binder the fragment uses.
 */
internal class `DaggerReleaseMainComponent$ShippingAddressAddActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: `DaggerReleaseMainComponent$ActivityComponentImpl`
) : ShippingAddressAddActivityComponent {

    override fun inject(fragment: ShippingAddressDetailFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        // Each get() result is cast to the field's type. If a binding is changed to a different
        // type, the failure shows up here as a ClassCastException at inject time, not at compile
        // time.
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.addressStore = releaseMainComponentImpl.provideRxShippingAddressStoreProvider.get() as RxShippingAddressStore
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        // The binder comes from the activity component, while everything else comes from the
        // application component. Fragments injected under the same activity component therefore
        // read the binder from one shared provider.
        fragment.binder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
    }

    /**
     * Every activity inject in this file sets the same nine base fields in the same order:
     * scheduler factory, notifications, analytics, deep-link analytics, state store, auth, logout,
     * onboarding and navigator. When one of these fields is added or removed, every activity
     * inject needs the same change.
     */
    override fun inject(activity: ShippingAddressAddActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        // The deep-link listener and navigator come from methods on the application component
        // rather than from stored providers.
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.navigator = releaseMainComponentImpl.navigator()
    }
}

internal class `DaggerReleaseMainComponent$SplashActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: `DaggerReleaseMainComponent$ActivityComponentImpl`
) : SplashActivityComponent {

    /**
     * DoubleCheck memoizes the provider, so the startup presenter is built on the first get() and
     * the same instance is returned to every later inject on this component. A new
     * SplashActivityComponentImpl gets a new presenter.
     */
    @JvmField
    val `provideAppStartupPresenterForSplash$android_app_galrotro_android_releaseProvider`: Provider<AppStartupPresenter> =
        DoubleCheck.provider(SwitchingProvider<AppStartupPresenter>(releaseMainComponentImpl, this))

    override fun inject(activity: SplashActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.navigator = releaseMainComponentImpl.navigator()
        // The presenter is assigned last, after the activity's shared fields are set, and comes
        // from the memoized provider declared above.
        activity.presenter = `provideAppStartupPresenterForSplash$android_app_galrotro_android_releaseProvider`.get()
    }

    // Builds the splash startup presenter from the application-level bindings.
    private class SwitchingProvider<T>(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val splashActivityComponentImpl: `DaggerReleaseMainComponent$SplashActivityComponentImpl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val releaseMainComponentImpl = this.releaseMainComponentImpl
            val reporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            // The normalizer set holds exactly one entry, the Appsflyer long-link normalizer.
            // Because the provider is wrapped in DoubleCheck, this controller and its set are
            // built once per splash component.
            val controller = DeeplinkNormalizationControllerImpl(
                ImmutableSet.of(
                    AppsflyerLongDeeplinkNormalizer(
                        splashActivityComponentImpl.releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
                    )
                )
            )
            val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            val registry = releaseMainComponentImpl.provideMParticleDeeplinkRegistryProvider.get() as MParticleDeeplinkRegistry
            val preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get() as Preferences
            val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            // The constructor takes preferences before registry, which is the reverse of the order
            // the locals are fetched in. Match the constructor signature, not the fetch order,
            // when editing.
            return SplashStartupPresenterImpl(reporter, controller, logger, preferences, registry, factory) as T
        }
    }
}

/**
 * The Spotify component has only the application component as a parent, so everything it injects,
 * including the Spotify ingestion source, is application-level.
 */
internal class `DaggerReleaseMainComponent$SpotifyActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`
) : SpotifyActivityComponent {

    override fun inject(activity: SpotifyAuthActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.navigator = releaseMainComponentImpl.navigator()
        // These two fields are set only for the Spotify auth activity; the rest match the other
        // activity injects.
        activity.spotify = releaseMainComponentImpl.provideSpotifyServiceProvider.get() as SpotifyIngestionSource
        activity.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    }
}

/**
 * Fragments injected here take their Rx binder from the activity component and all other services
 * from the application component.
 */
internal class `DaggerReleaseMainComponent$TabbedTrackingActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: `DaggerReleaseMainComponent$ActivityComponentImpl`
) : TabbedTrackingActivityComponent {

    override fun inject(fragment: TabbedEventsFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.db = releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase
        val helper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
        fragment.trackedEvents = releaseMainComponentImpl.getTrackedEvents()
    }

    override fun inject(fragment: TabbedPerformersFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        fragment.db = releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase
        fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
        fragment.trackedPerformers = releaseMainComponentImpl.getTrackedPerformers()
    }

    override fun inject(fragment: TabbedTrackingFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        val binder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        val controller = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        releaseMainComponentImpl.getTrackedVenues()
    }

    override fun inject(activity: TabbedTrackingActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.navigator = releaseMainComponentImpl.navigator()
    }

    override fun inject(fragment: TabbedVenuesFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        // The backticked name must match the provider field on the application component exactly,
        // including the module suffix.
        fragment.galroTroApiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
        // The venues fragment receives both the tracked events and the tracked venues.
        fragment.trackedEvents = releaseMainComponentImpl.getTrackedEvents()
        fragment.trackedVenues = releaseMainComponentImpl.getTrackedVenues()
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
    }
}

/**
 * The factory holds all three parent components, so each fragment component it creates can reach
 * bindings at every level above it.
 */
internal class `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentFactory`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: `DaggerReleaseMainComponent$ActivityComponentImpl`,
    @JvmField val dayOfEventActivityComponentImpl: `DaggerReleaseMainComponent$DayOfEventActivityComponentImpl`
) : TicketScreenshotFragmentComponent.Factory {

    override fun create(): TicketScreenshotFragmentComponent {
        // A fresh TicketScreenshotMvpModule is created on every create() call, so no two fragment
        // components share a module instance.
        val module = TicketScreenshotMvpModule()
        // Each parent field is read once into a local before being passed to the component
        // constructor.
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        val activityComponentImpl = this.activityComponentImpl
        val dayOfEventActivityComponentImpl = this.dayOfEventActivityComponentImpl
        return `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentImpl`(
            releaseMainComponentImpl,
            activityComponentImpl, dayOfEventActivityComponentImpl, module
        )
    }
}
