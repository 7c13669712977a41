package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.dagger.subcomponents.BarcodeIngestActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodePerformerSearchActivityComponent
import com.galrotro.android.dagger.subcomponents.ConfigActivityComponent
import com.galrotro.android.dagger.subcomponents.ConnectedServicesActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent
import com.galrotro.android.dagger.subcomponents.GAEventActivityComponent
import com.galrotro.android.dagger.subcomponents.LocationPickerActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SearchActivityComponent
import com.galrotro.android.dagger.subcomponents.SeatingChartActivityComponent
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SplashActivityComponent
import com.galrotro.android.dagger.subcomponents.SpotifyActivityComponent
import com.galrotro.android.dagger.subcomponents.TabbedTrackingActivityComponent
import com.galrotro.android.dagger.subcomponents.TrackingActivityComponent
import com.galrotro.android.dayofevent.DayOfEventActivityComponent
import com.galrotro.android.history.location.RecentLocationsStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.binder.LoggingBinderTracker2
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.state.StateStore
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode.BarcodeIngestionUploadBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.contract.GalroTroApiV2
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Never instantiated; the private constructor leaves this class as a holder for the nested
 * component classes.
 */
internal class DaggerReleaseMainComponent private constructor() {
    /**
     * Each create call yields a fresh ActivityComponentImpl, so every activity gets its own
     * RxBinder2 instead of sharing one app-wide.
     */
    private class ActivityComponentFactory(
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
    ) : ActivityComponent.Factory {
        override fun create(module: BaseActivityModule): ActivityComponent = ActivityComponentImpl(
            releaseMainComponentImpl = releaseMainComponentImpl,
            module = module,
        )
    }

    private class ActivityComponentImpl(
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        module: BaseActivityModule,
    ) : ActivityComponent {
        /**
         * Handed to child factories so their components can reach activity-level bindings such as
         * the RxBinder2 below, not just root bindings.
         */
        val activityComponentImpl: ActivityComponentImpl = this

        /**
         * DoubleCheck memoizes the first get, so one RxBinder2 is built lazily and then shared by
         * every injection through this component instance.
         */
        val provideRxBinder2Provider: Provider<*> =
            DoubleCheck.provider(SwitchingProvider<Any>(releaseMainComponentImpl, this))

        /**
         * Components built with only the root reach root bindings and never this activity's
         * RxBinder2; every call returns a new instance.
         */
        override fun barcodeIngestActivityComponent(): BarcodeIngestActivityComponent =
            BarcodeIngestActivityComponentImpl(releaseMainComponentImpl)

        override fun barcodePerformerSearchActivityComponent(): BarcodePerformerSearchActivityComponent =
            BarcodePerformerSearchActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Factories get both the root and this component, so what they build can share this
         * activity's binder.
         */
        override fun discoveryActivityComponentBuilder(): DiscoveryActivityComponent.Factory =
            DiscoveryActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun eventHostActivityComponentBuilder(): EventHostActivityComponent.Factory =
            EventHostActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun eventRoutingActivityComponentBuilder(): EventRoutingActivityComponent.Factory =
            EventRoutingActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun featureFlagsActivityComponent(): ConfigActivityComponent =
            ConfigActivityComponentImpl(releaseMainComponentImpl)

        override fun gaEventActivityBuilder(): GAEventActivityComponent.Factory =
            GAEventActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun inject(fragment: LocationPickerFragment) {
            // The providers are untyped, so each value is cast on the way out; a binding of the
            // wrong type fails with ClassCastException here, at injection time, not at startup.
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            // Comes from this component, not the root, so the fragment shares its host activity's
            // binder rather than getting a new one.
            fragment.rxBinder = provideRxBinder2Provider.get() as RxBinder2
            fragment.recentLocationsStore =
                releaseMainComponentImpl.provideRecentLocationsStoreProvider2.get() as RecentLocationsStore
            val preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get() as Preferences
            val helper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
            fragment.locationController =
                releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`
                    .get() as LegacyLocationController
        }

        override fun newConnectedServicesActivityComponent(): ConnectedServicesActivityComponent =
            ConnectedServicesActivityComponentImpl(releaseMainComponentImpl)

        override fun newDayOfEventActivityComponentBuilder(): DayOfEventActivityComponent.Factory =
            DayOfEventActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun newLocationPickerActivityComponent(): LocationPickerActivityComponent =
            LocationPickerActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newPaymentMethodsAddActivityComponent(): PaymentMethodsAddActivityComponent =
            PaymentMethodsAddActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newSearchActivityComponent(): SearchActivityComponent =
            SearchActivityComponentImpl(releaseMainComponentImpl)

        override fun newSettingsActivityComponentBuilder(): SettingsActivityComponent.Factory =
            SettingsActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun newShippingAddressActivityComponent(): ShippingAddressActivityComponent =
            ShippingAddressActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newShippingAddressAddActivityComponent(): ShippingAddressAddActivityComponent =
            ShippingAddressAddActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newSpotifyActivityComponent(): SpotifyActivityComponent =
            SpotifyActivityComponentImpl(releaseMainComponentImpl)

        override fun newTabbedTrackingActivityComponent(): TabbedTrackingActivityComponent =
            TabbedTrackingActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newTrackingActivityComponent(): TrackingActivityComponent =
            TrackingActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun paymentMethodActivityComponent(): PaymentMethodActivityComponent =
            PaymentMethodActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun seatingChartActivityComponent(): SeatingChartActivityComponent.Factory =
            SeatingChartActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun splashActivityComponent(): SplashActivityComponent =
            SplashActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The type parameter is only ever Any here; get always builds an RxBinder2 and the
         * unchecked cast relies on callers casting it back.
         */
        private class SwitchingProvider<T>(
            val releaseMainComponentImpl: ReleaseMainComponentImpl,
            impl: ActivityComponentImpl,
        ) : Provider<T> {
            // Safe only because the single caller is typed Any.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Looked up inside get, so nothing is resolved until the binder is first
                // requested.
                val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
                val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                // Binder lifecycles are only traced when logging is enabled
                val tracker: RxBinder2.BinderTracker = if (logger.isLoggable) {
                    LoggingBinderTracker2(logger)
                } else {
                    RxBinder2.BinderTracker.Companion.NOOP
                }
                // The schedulers are positional: the api scheduler comes first, then main.
                // Swapping them compiles but changes which scheduler each role uses.
                return RxBinder2(factory.api(), factory.main(), tracker) as T
            }
        }
    }

    /**
     * Holds only the root component, so none of these injections can receive an RxBinder2.
     */
    private class BarcodeIngestActivityComponentImpl(
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
    ) : BarcodeIngestActivityComponent {
        /**
         * Same five root-level fields as the other ingestion fragments; each get returns whatever
         * the root provider hands out, with no per-fragment state.
         */
        override fun inject(fragment: BarcodeIngestionValidateBarcodesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }

        override fun inject(fragment: BarcodeIngestionUploadBarcodesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }

        override fun inject(fragment: BarcodeIngestionSelectGamesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            // Built directly on every injection, so each fragment owns its own formatter instance
            // rather than a shared one.
            fragment.eventDateFormatter = EventDateFormatter.Impl()
        }

        override fun inject(activity: BarcodeIngestActivity) {
            // Both scheduler-factory fields are filled from the same provider; they differ only in
            // name, and dropping either leaves that field unset.
            activity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            // A method call, not a provider, so it runs again on every injection.
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            // Also resolved by calling the root directly on each injection.
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get() as SgImageLoader
            activity.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            activity.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }
    }

    /**
     * Like the ingest component, this reaches root bindings only.
     */
    private class BarcodePerformerSearchActivityComponentImpl(
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
    ) : BarcodePerformerSearchActivityComponent {
        /**
         * Fills the same activity fields as BarcodeIngestActivity except imageLoader; any new
         * field on the activity must be added here or it stays unset.
         */
        override fun inject(activity: BarcodePerformerSearchActivity) {
            activity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
        }
    }
}
