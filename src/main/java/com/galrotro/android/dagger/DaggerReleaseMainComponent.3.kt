package com.galrotro.android.dagger

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventCheckoutModule_ProvideListingsCheckoutControllerFactory
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.ui.ComposeAccessCodeController
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideFormatterFactory
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideParserFactory
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.event.di.EventCustomTabsModule
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.tracking.data.bridging.TrackingHandler

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

internal class DaggerReleaseMainComponent {

    /**
     * Subcomponent that wires the Mapbox event fragment. It reads bindings from the app-level and
     * event-host activity components passed in. Only the custom tabs controller and the access
     * code helper are held in fields. Every other dependency is pulled from the parent providers
     * on each getDependencies() call.
     */
    private class MapboxEventFragmentComponentImpl(
        val releaseMainComponentImpl: ReleaseMainComponentImpl,
        activityComponentImpl: ActivityComponentImpl,
        val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
        val eventCheckoutModule: EventCheckoutModule,
        val eventCustomTabsModule: EventCustomTabsModule,
        val eventHostNavigationModule: EventHostNavigationModule,
        val mapboxEventAccessCodeHelperModule: MapboxEventAccessCodeHelperModule
    ) : MapboxEventFragmentComponent {
        /**
         * DoubleCheck memoizes the SwitchingProvider. The CustomTabsController is built on the
         * first get() and then reused for the life of this component, even across repeated
         * getDependencies() calls. Creation is lazy, so nothing touches the activity until then.
         */
        val provideCustomTabsControllerProvider: Provider<*> =
            DoubleCheck.provider(
                SwitchingProvider<Any>(
                    eventHostActivityComponentImpl,
                    this,
                    0
                )
            )

        /**
         * Memoized the same way as the custom tabs controller. The deep-link intent is read only
         * once, on the first get(). A later change to the activity's intent is not seen by this
         * helper.
         */
        val provideAccessCodeHelperProvider: Provider<*> =
            DoubleCheck.provider(
                SwitchingProvider<Any>(
                    eventHostActivityComponentImpl,
                    this,
                    1
                )
            )

        /**
         * Builds a new LegacyDependencies on every call. Each parent provider is resolved and cast
         * here, so a binding of the wrong type fails at this call with a ClassCastException, not
         * when the component is created. The listings checkout controller, filter dependencies,
         * intent mapper and access code dependencies are constructed anew each time. The custom
         * tabs controller and access code helper are the memoized instances. The app-graph values
         * wrapped in Preconditions.checkNotNullFromComponent throw a NullPointerException if the
         * graph returns null. Navigation is checked the same way with checkNotNullFromProvides.
         */
        override fun getDependencies(): MapboxUiEventFragment.LegacyDependencies {
            return MapboxUiEventFragment.LegacyDependencies(
                galroTroAccessCodeProvider =
                    eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                authController =
                    releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController,
                authLoginController =
                    releaseMainComponentImpl.provideAuthLoginControllerProvider.get() as AuthLoginController,
                listingsCheckoutController = EventCheckoutModule_ProvideListingsCheckoutControllerFactory.provideListingsCheckoutController(
                    eventCheckoutModule, eventHostActivityComponentImpl.provideListingDataControllerProvider.get() as ListingDataController,
                    eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                    eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
                    releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                    releaseMainComponentImpl.navigator(),
                    SgExperimentation,
                    DetermineListingMarketIntelLogic()
                ),
                composeListingFiltersDependencies = ComposeListingFiltersController.Dependencies(
                    listingFiltersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                    accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                    rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                    priceGraphController = eventHostActivityComponentImpl.provideListingDataControllerDelegateProvider.get() as PriceGraphController,
                    listingsPackagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
                    resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
                    listingFiltersAnalytics = eventHostActivityComponentImpl.`provideListingFiltersAnalytics$android_app_galrotro_android_releaseProvider`.get() as ListingFiltersAnalytics,
                    eventCurrencyHolder = eventHostActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder,
                    priceDisplayHelper = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.priceDisplayHelper),
                ),
                eventIntentToConfigurationMapper = EventIntentToConfigurationMapper(
                    Iso8601Module_ProvideParserFactory.provideParser(
                        eventHostActivityComponentImpl.releaseMainComponentImpl.iso8601Module
                    )
                ),
                customTabsController = provideCustomTabsControllerProvider.get() as CustomTabsController,
                eventActivityDeeplinkAccessCodeHelper = provideAccessCodeHelperProvider.get() as EventActivityDeeplinkAccessCodeHelper,
                eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
                eventInfoWindowHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider2.get() as EventInfoWindowHandler,
                isHybridMapsEnabledLogic = Preconditions.checkNotNullFromComponent(
                    (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).providesIsHybridMapProvider.value as IsHybridMapsEnabledLogic
                ),
                iso8601Formatter = Iso8601Module_ProvideFormatterFactory.provideFormatter(releaseMainComponentImpl.iso8601Module),
                listingFiltersAnalytics = eventHostActivityComponentImpl.`provideListingFiltersAnalytics$android_app_galrotro_android_releaseProvider`.get() as ListingFiltersAnalytics,
                listingFiltersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                listingCountsListener = eventHostActivityComponentImpl.`provideVisibleListingCounts$android_app_galrotro_android_releaseProvider`.get() as VisibleListingCounts,
                listingSortOptions = releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                listingsPackagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
                mapDataController = eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController,
                mapDataDebugController = releaseMainComponentImpl.provideMapDataDebugControllerProvider.get() as MapDataDebugController,
                navigation = Preconditions.checkNotNullFromProvides(eventHostNavigationModule.navigation),
                composeAccessCodeDependencies = ComposeAccessCodeController.Dependencies(
                    accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                    listingsPackagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as com.galrotro.android.listings.core.ListingsPackagesController
                ),
                legacyPriceGraphController = eventHostActivityComponentImpl.provideListingDataControllerDelegateProvider.get() as PriceGraphController,
                pricingPreferenceRepository = releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as PricingPreferenceRepository,
                eventPromotionsInteractor = eventHostActivityComponentImpl.provideEventPromotionsPresenterProvider.get() as EventPromotionsInteractor,
                resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
                rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandler,
                unavailableListingsRepository = releaseMainComponentImpl.unavailableListingsRepositoryImplProvider.get() as UnavailableListingsRepository,
                ioCoroutineDispatcher = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.ioDispatcher),
                getListingDisplayPriceForEventLogic = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.getListingDisplayPriceForEventLogic),
                getDefaultPricingOptionLogic = releaseMainComponentImpl.galroTroApplicationGraph.getDefaultPricingOptionLogic,
                isVerifiedByGalroTroEnabled = Preconditions.checkNotNullFromComponent(
                    (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideIsVerifiedByGalroTroEnabledProvider.value as IsVerifiedByGalroTroEnabled
                ),
                eventCurrencyHolder = eventHostActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder
            )
        }

        /**
         * Builds one of two bindings, picked by id. Id 0 must stay paired with
         * provideCustomTabsControllerProvider and id 1 with provideAccessCodeHelperProvider.
         * Swapping them would hand each field the wrong type and fail with a ClassCastException in
         * getDependencies(). Any other id throws AssertionError.
         */
        private class SwitchingProvider<T>(
            val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
            val mapboxEventFragmentComponentImpl: MapboxEventFragmentComponentImpl,
            val id: Int
        ) : Provider<T> {
            override fun get(): T {
                when (id) {
                    0 -> {
                        // The controller gets both the activity and its application context, both
                        // taken from the module's activity.
                        val activity = mapboxEventFragmentComponentImpl.eventCustomTabsModule.activity

                        @Suppress("UNCHECKED_CAST")
                        return CustomTabsControllerImpl(
                            activity = activity,
                            applicationContext = activity.applicationContext,
                            customTabsClient = true,
                        ) as T
                    }

                    // sgo_ac takes priority. bundles_code is consulted only when sgo_ac is absent.
                    // If the intent has no data URI, both lookups short-circuit to null and the
                    // helper gets a null extra. Uri.getQueryParameter throws
                    // UnsupportedOperationException on a non-hierarchical URI.
                    1 -> {
                        val mapboxEventAccessCodeHelperModule = mapboxEventFragmentComponentImpl.mapboxEventAccessCodeHelperModule

                        // Access code from the deep link, falling back to the bundles code
                        @Suppress("UNCHECKED_CAST")
                        return EventActivityDeeplinkAccessCodeHelperImpl(
                            activity = mapboxEventAccessCodeHelperModule.activity,
                            listener = mapboxEventAccessCodeHelperModule.listener,
                            galroTroAccessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                            accessCodeExtra = mapboxEventAccessCodeHelperModule.activity.intent.data?.getQueryParameter("sgo_ac")
                                ?: mapboxEventAccessCodeHelperModule.activity.intent.data?.getQueryParameter("bundles_code"),
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
