/*
 * Fills the fields of a GAEventActivity from providers held by two enclosing components and from
 * three modules passed in at construction. Two cached providers are kept for each instance, one
 * for the custom tabs controller and one for the deep-link access code helper, and both are built
 * by a single SwitchingProvider that picks what to make from an id. inject reads app-wide objects
 * from releaseMainComponentImpl, event-screen objects from gAEventActivityComponentImpl and the
 * two cached providers, then bundles most of them into one LegacyDependencies. Building is lazy,
 * so a module's activity is first read on the first get of its provider.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventCheckoutModule_ProvideListingsCheckoutControllerFactory
import com.galrotro.android.dagger.modules.GAEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.GAEventActivityInstanceComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideFormatterFactory
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.GaListingsDataController
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.tracking.data.bridging.TrackingHandler

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import java.util.Objects

/** [GAEventActivityInstanceComponent] */
internal class `DaggerReleaseMainComponent$GAEventActivityInstanceComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`,
    @JvmField val eventCheckoutModule: EventCheckoutModule,
    @JvmField val customTabsControllerModule: CustomTabsControllerModule,
    @JvmField val gAEventAccessCodeHelperModule: GAEventAccessCodeHelperModule
) : GAEventActivityInstanceComponent {
    /**
     * DoubleCheck builds the CustomTabsControllerImpl on the first get and returns that same
     * instance on every later get from this component; another component instance builds its own.
     */
    @JvmField val provideCustomTabsControllerProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(gAEventActivityComponentImpl, this, 0))
    /**
     * This is cached the same way, so the access code helper is built once per component and the
     * ACCESS_CODE extra is read only at that first get.
     */
    @JvmField val provideAccessCodeHelperProvider: Provider<*> = DoubleCheck.provider<Any>(SwitchingProvider<Any>(gAEventActivityComponentImpl, this, 1))

    /**
     * Each provider cast throws ClassCastException if a provider yields another type, and a
     * failure partway leaves the fields assigned so far already set on the activity.
     */
    override fun inject(activity: GAEventActivity) {
        // These ten base fields come only from application-level providers, and they match the ten
        // that LocationPickerActivityComponentImpl.inject sets.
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
        // The cast throws ClassCastException if the graph is any other implementation; the fields
        // read below are taken from Impl.
        val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
        // This throws NullPointerException if the experiment assignment provider is null, before
        // any legacy dependency is built.
        Objects.requireNonNull(galroTroApplicationGraph.provideGetExperimentAssignmentLogicProvider)
        // Arguments are positional, so their order must match the LegacyDependencies constructor.
        // The listing filters controller provider is asked three times, and the event extra
        // handler and access code providers twice each. Whether those calls yield one shared
        // instance depends on each provider's own caching. checkNotNullFromComponent throws
        // NullPointerException on a null value, and priceDisplayHelper is checked twice, once for
        // the filters view and once for the outer object.
        activity.legacyDependencies = GAEventActivity.LegacyDependencies(
            gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
            EventCheckoutModule_ProvideListingsCheckoutControllerFactory.provideListingsCheckoutController(
                eventCheckoutModule,
                gAEventActivityComponentImpl.provideListingDataControllerProvider.get() as ListingDataController,
                gAEventActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                gAEventActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
                releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                releaseMainComponentImpl.navigator(),
                SgExperimentation,
                DetermineListingMarketIntelLogic()
            ),
            provideCustomTabsControllerProvider.get() as CustomTabsController,
            provideAccessCodeHelperProvider.get() as EventActivityDeeplinkAccessCodeHelper,
            gAEventActivityComponentImpl.provideEventPromotionsPresenterProvider.get() as EventPromotionsInteractor,
            gAEventActivityComponentImpl.provideEventPromotionsTrackerProvider.get() as EventPromotionsTracker,
            gAEventActivityComponentImpl.provideListingFiltersAnalyticsProvider.get() as GaListingFiltersAnalytics,
            gAEventActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
            gAEventActivityComponentImpl.provideGaListingsDataControllerProvider.get() as GaListingsDataController,
            Iso8601Module_ProvideFormatterFactory.provideFormatter(releaseMainComponentImpl.iso8601Module),
            gAEventActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
            GAListingFiltersView.Dependencies(
                gAEventActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                gAEventActivityComponentImpl.provideListingDataControllerDelegateProvider.get() as PriceGraphController,
                gAEventActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
                releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
                gAEventActivityComponentImpl.provideListingFiltersAnalyticsProvider.get() as GaListingFiltersAnalytics,
                releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                gAEventActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder,
                Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.priceDisplayHelper)
            ),
            gAEventActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
            releaseMainComponentImpl.navigator(),
            releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
            releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandler,
            releaseMainComponentImpl.unavailableListingsRepositoryImplProvider.get() as UnavailableListingsRepository,
            Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.getListingDisplayPriceForEventLogic),
            galroTroApplicationGraph.getDefaultPricingOptionLogic,
            Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.priceDisplayHelper),
            gAEventActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder
        )
    }

    /**
     * Builds the object behind one of the two cached providers: id 0 makes a
     * CustomTabsControllerImpl and id 1 an EventActivityDeeplinkAccessCodeHelperImpl. Each get
     * builds a new object, and reuse comes only from the DoubleCheck wrapper.
     */
    private class SwitchingProvider<T>(
        private val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`,
        private val gAEventActivityInstanceComponentImpl: `DaggerReleaseMainComponent$GAEventActivityInstanceComponentImpl`,
        id: Int
    ) : Provider<T> {
        // Only ids 0 and 1 are ever created, so a flag is enough to tell them apart.
        private val id: Boolean = id != 0

        /**
         * The cast to T goes unchecked here; the callers in inject cast the result to
         * CustomTabsController or EventActivityDeeplinkAccessCodeHelper themselves.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The Boolean maps back to 0 or 1, so the else branch cannot be reached from this
            // flag.
            when (val id = if (this.id) 1 else 0) {
                0 -> {
                    val customTabsControllerModule = gAEventActivityInstanceComponentImpl.customTabsControllerModule
                    val activity = customTabsControllerModule.activity
                    // The activity and its application context come from the module.
                    // requireNonNull throws NullPointerException if the context is null, and
                    // shouldWarmUpAtStart passes through unchanged.
                    return CustomTabsControllerImpl(
                        activity,
                        Objects.requireNonNull(activity.applicationContext),
                        customTabsControllerModule.shouldWarmUpAtStart
                    ) as T
                }
                1 -> {
                    val gAEventAccessCodeHelperModule = gAEventActivityInstanceComponentImpl.gAEventAccessCodeHelperModule
                    // The access code provider is resolved on each build, which behind DoubleCheck
                    // means once per component; a null result fails with an exception before the
                    // helper is built.
                    val provider = Objects.requireNonNull(gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider)
                    val activity = gAEventAccessCodeHelperModule.activity
                    // getStringExtra returns null when the intent lacks the ACCESS_CODE extra, so
                    // an activity started without that extra gets a helper built with a null
                    // access code.
                    return EventActivityDeeplinkAccessCodeHelperImpl(
                        activity,
                        gAEventAccessCodeHelperModule.listener,
                        provider,
                        activity.intent.getStringExtra("com.galrotro.android.extraKeys.ACCESS_CODE")
                    ) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
