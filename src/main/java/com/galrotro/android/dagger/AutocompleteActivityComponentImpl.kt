/*
 * Wires the autocomplete screen. inject(activity) fills the activity's fields from the
 * application-level component. inject(fragment) fills the fragment from three sources: the
 * application-level component, the activity-level component's binder and two providers scoped to
 * this instance. DoubleCheck memoizes the recent searches store and the voice search controller,
 * so every fragment injected through one instance gets the same two objects, built on first use.
 * The autocomplete services instead come from a new retrofit.create call on each injection, over
 * the standard Retrofit read through the retrofit getter. Every value is cast to its field type,
 * so a binding of another type fails with ClassCastException at injection time.
 */
package com.galrotro.android.dagger

import com.galrotro.android.GalroTroApplication
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.AutocompleteActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.history.LocalHistoryDatabaseImpl
import com.galrotro.android.history.search.AutocompleteRecentSearchesStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.android.tracking.TrackingHandler
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector
import com.galrotro.android.ui.activities.AutocompleteActivity
import com.galrotro.android.ui.fragments.AutocompleteFragment
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.voicesearch.VoiceSearchControllerImpl
import com.galrotro.api.contract.AutocompleteService
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/** [AutocompleteActivityComponent] */
internal class `DaggerReleaseMainComponent$AutocompleteActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : AutocompleteActivityComponent {

    /**
     * The autocomplete services are built over the standard Retrofit of the application graph.
     */
    private val retrofit
        get() = ((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
            .standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit

    /**
     * Scoped to this component: one recent searches store over one local history database.
     */
    private val recentSearchesStoreProvider: Provider<AutocompleteRecentSearchesStore> =
        DoubleCheck.provider<AutocompleteRecentSearchesStore>(Provider {
            // Runs only on the first get(), under DoubleCheck's lock. Later calls return that one
            // store, so the local history database is constructed once per component instance, not
            // once per fragment.
            AutocompleteRecentSearchesStore(
                LocalHistoryDatabaseImpl(
                    releaseMainComponentImpl.galroTroApplicationGraph.application,
                    releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
                    releaseMainComponentImpl.provideCrashReporterProvider.get() as com.galrotro.android.analytics.crashing.CrashReporter,
                )
            )
        })

    /**
     * Voice search results are delivered to AutocompleteActivity, the searchable activity.
     */
    private val voiceSearchControllerProvider: Provider<VoiceSearchControllerImpl> =
        DoubleCheck.provider<VoiceSearchControllerImpl>(Provider {
            // Constructed once per component instance, on first get(). The application is cast to
            // GalroTroApplication, so any other Application subclass makes this throw
            // ClassCastException.
            VoiceSearchControllerImpl(
                releaseMainComponentImpl.galroTroApplicationGraph.application as GalroTroApplication,
                AutocompleteActivity::class.java,
            )
        })

    /**
     * Fills only activity fields, all from the application-level component; unlike the fragment,
     * the activity gets no RxBinder2 or services here. deepLinkAnalytics and navigator come from
     * method calls on that component rather than from providers, so whether they are reused is up
     * to those methods.
     */
    override fun inject(activity: AutocompleteActivity) {
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
    }

    /**
     * rxBinder comes from the activity-level component, so the fragment shares its host activity's
     * binder; everything else comes from the app-level component or this one.
     */
    override fun inject(fragment: AutocompleteFragment) {
        // The fragment's own logger property hides BaseGalroTroFragment's injected field, so both are filled.
        BaseGalroTroFragment_MembersInjector.injectLogger(fragment, releaseMainComponentImpl.provideLoggerProvider.get() as Logger)
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.rxSched = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        // retrofit is a getter, so each of these four lines walks the graph and casts again, and
        // Retrofit.create returns a new proxy on every call. A second injection therefore hands
        // the fragment new service objects, unlike the store and voice controller below.
        fragment.autocompleteService = retrofit.create(AutocompleteService::class.java)
        fragment.venueAutocompleteService = retrofit.create(GalroTroApiServices.VenueAutocompleteService::class.java)
        fragment.performerAutocompleteService = retrofit.create(GalroTroApiServices.PerformerAutocompleteService::class.java)
        fragment.eventAutocompleteService = retrofit.create(GalroTroApiServices.EventAutocompleteService::class.java)
        // Same store for every fragment injected by this component instance, because the provider
        // is memoized.
        fragment.recentSearchesStore = recentSearchesStoreProvider.get()
        fragment.deviceInfoHandler = releaseMainComponentImpl.provideDeviceInfoHandlerProvider.get() as DeviceInfoHandler
        fragment.locationController = releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get() as LegacyLocationController
        fragment.trackedEvents = releaseMainComponentImpl.trackedEventsProvider.get() as TrackedEvents
        fragment.trackedPerformers = releaseMainComponentImpl.trackedPerformersProvider.get() as TrackedPerformers
        fragment.trackedVenues = releaseMainComponentImpl.trackedVenuesProvider.get() as TrackedVenues
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        // Memoized like the store, so a recreated fragment injected by the same component reuses
        // this voice search controller.
        fragment.voiceSearchController = voiceSearchControllerProvider.get()
        fragment.trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandler
    }
}
