/*
 * Wires up one event screen's object graph: each binding is one numbered case in
 * SwitchingProvider, and each is wrapped in a DoubleCheck provider so it is built once per
 * component instance and shared afterwards. Construction is lazy, so nothing is created until a
 * provider's get() is first called. Calls then cascade through other cached providers. For
 * example, the listing filters controller (id 1) pulls the map data controller (id 2), which in
 * turn pulls the event extra handler (id 3) and the access code provider (id 4). Longer-lived
 * objects come from the application-level component and its application graph, and the two factory
 * methods hand this component on to child components.
 */
package com.galrotro.android.dagger

import android.content.Intent

import com.galrotro.android.analytics.attribution.AttributionParamsConverter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventActivityModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.EventHostActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.bundles.ListingsFiltersModule
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.navigation.MapboxEventExtraHandler
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.android.listings.core.ListingSeatTypesController
import com.galrotro.android.listings.core.ListingSeatTypesControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.util.ObserverEventInfoWindowHandler
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideParserFactory
import com.galrotro.android.venueareas.core.GetVenueAreasLogic
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.event.data.MapDataControllerImpl
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi
import com.galrotro.event.data.api.galrotro.EventPromotionsApi
import com.galrotro.event.di.EventPromotionsModule
import com.galrotro.event.di.EventPromotionsModule_EventPromotionsApiFactory
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.pricegraph.HistogramHelper
import com.galrotro.pricegraph.PriceGraphControllerImpl
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.repository.PricingPreferenceRepository

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDefer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

import java.util.HashMap
import java.util.concurrent.Callable

/**
 * Holds the application-level component, the activity component and the module instances that the
 * SwitchingProvider cases read their intents, flags and API factories from. None of them are
 * copied; every case reads the live references through this object.
 */
internal class EventHostActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val eventPromotionsModule: EventPromotionsModule,
    val listingsFiltersModule: ListingsFiltersModule,
    val mapDataModule: MapDataModule,
    val mapboxEventActivityModule: MapboxEventActivityModule,
    val mapboxEventExtraHandlerModule: MapboxEventExtraHandlerModule,
) : EventHostActivityComponent {

    /**
     * Must stay declared before every provider field. Kotlin initializes properties in declaration
     * order, so a provider declared above it would capture a null reference and fail on its first
     * get().
     */
    val eventHostActivityComponentImpl: EventHostActivityComponentImpl = this

    /**
     * Holds a single ComponentScope for this component. The same instance goes to componentScope()
     * callers, the filters controller (id 1), the map data controller (id 2) and the filters
     * analytics (id 10), so they all share one scope.
     */
    val provideComponentScopeProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 0)
    )

    /**
     * Resolves through the cached id 0 provider. The first call creates the ComponentScope, and
     * every later call returns that same object.
     */
    override fun componentScope(): ComponentScope {
        return provideComponentScopeProvider.get() as ComponentScope
    }

    /**
     * Caches the MapboxEventExtraHandler built by id 3. Ids 1, 2, 9, 10 and 12 all get this one
     * handler instance and call event() on it.
     */
    val provideEventExtraHandlerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 3)
    )

    /**
     * Caches the GalroTroAccessCodeProvider from id 4. Both the map data controller (id 2) and the
     * packages controller (id 6) take it.
     */
    val galroTroAccessCodeProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 4)
    )

    /**
     * Caches the EventCurrencyHolder from id 5. In this component it is handed to the map data
     * controller (id 2).
     */
    val provideEventCurrencyHolderProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 5)
    )

    /**
     * The ids do not follow declaration order; each field names its case explicitly. Because get()
     * is lazy, id 1 can depend on id 2 even though id 1's field is declared later.
     */
    val provideMapDataControllerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 2)
    )

    /**
     * Caches the ListingsPackagesControllerImpl from id 6, which the filters controller (id 1)
     * receives.
     */
    val provideListingsPackagesControllerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 6)
    )

    /**
     * Caches the stateless ListingSeatTypesControllerImpl from id 7, which the filters controller
     * (id 1) receives.
     */
    val provideListingSeatTypesControllerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 7)
    )

    /**
     * Caches the ListingFiltersControllerImpl from id 1. The price graph controller (id 9) and the
     * filters analytics (id 10) both consume this one instance.
     */
    val provideListingFiltersControllerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 1)
    )

    /**
     * Id 8 builds nothing of its own; it returns the cached map data controller. This field and
     * provideMapDataControllerProvider therefore always yield the same object.
     */
    val provideListingDataControllerProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 8)
    )

    /**
     * Caches the PriceGraphControllerImpl from id 9. Its first get() also forces creation of the
     * extra handler, the map data controller and the filters controller if they do not exist yet.
     */
    val provideListingDataControllerDelegateProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 9)
    )

    /**
     * Caches one VisibleListingCounts (id 11). The filters analytics (id 10) reads that same
     * counter object.
     */
    val `provideVisibleListingCounts$android_app_galrotro_android_releaseProvider`: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 11)
    )

    /**
     * Caches the ListingFiltersAnalytics from id 10. It is built from the shared filters
     * controller and the shared VisibleListingCounts.
     */
    val `provideListingFiltersAnalytics$android_app_galrotro_android_releaseProvider`: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 10)
    )

    /**
     * Caches the ObserverEventInfoWindowHandler from id 12. It is fed by the shared extra
     * handler's event and its isHiddenEvent value.
     */
    val provideEventExtraHandlerProvider2: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 12)
    )

    /**
     * Caches the EventPromotionsApi from id 14. It is built once and reused by the promotions
     * interactor (id 13).
     */
    val eventPromotionsApiProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 14)
    )

    /**
     * Caches the EventPromotionsInteractorImpl from id 13. Its first get() also triggers creation
     * of the promotions API (id 14).
     */
    val provideEventPromotionsPresenterProvider: Provider<*> = DoubleCheck.provider<Any>(
        SwitchingProvider(releaseMainComponentImpl, eventHostActivityComponentImpl, 13)
    )

    /**
     * Each call returns a new factory object holding the application, activity and this component.
     * Any child component made from it can therefore reach the cached bindings above.
     */
    override fun newEventActivityInstanceComponentBuilder(): EventHostActivityInstanceComponent.Factory {
        return EventHostActivityInstanceComponentFactory(
            releaseMainComponentImpl,
            activityComponentImpl,
            eventHostActivityComponentImpl,
        )
    }

    /**
     * Returns a new fragment component factory on every call, carrying the same three component
     * references as the instance factory above.
     */
    override fun newEventFragmentComponentBuilder(): MapboxEventFragmentComponent.Factory {
        return `DaggerReleaseMainComponent$MapboxEventFragmentComponentFactory`(
            releaseMainComponentImpl,
            activityComponentImpl,
            eventHostActivityComponentImpl,
        )
    }

    /**
     * One provider class serves every binding in this component; the id picks which object get()
     * constructs. It keeps only the two component references and the id, and reads every
     * dependency through them at the moment get() runs.
     */
    private class SwitchingProvider(
        private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        private val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
        private val id: Int,
    ) : Provider<Any> {

        /**
         * Each call constructs a brand-new object. Only the DoubleCheck wrapper around each field
         * makes an instance shared, so a bare SwitchingProvider would create a fresh copy on every
         * get().
         */
        override fun get(): Any {
            return when (id) {
                0 -> ComponentScope()

                1 -> {
                    // Id 1 resolves the map data controller (id 2), the packages controller (id
                    // 6), the seat types controller (id 7) and the extra handler (id 3) through
                    // their cached providers. Its first call therefore may build all of them.
                    val mapDataModule = eventHostActivityComponentImpl.mapDataModule
                    val mapDataController = eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController
                    val defaultEventUserPreferences: EventUserPreferences = releaseMainComponentImpl.defaultEventUserPreferences
                    // The cast to GalroTroApplicationGraph.Impl is what gives access to its
                    // fields. A graph of any other type would throw ClassCastException here.
                    val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val pinningController = releaseMainComponentImpl.promoCodeEligiblePinningControllerImplProvider.get() as PromoCodeEligiblePinningController
                    val computationScheduler = releaseMainComponentImpl.provideComputationsScheduler2Provider.get() as Scheduler
                    val mainScheduler = releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler
                    val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                    val packagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController
                    val seatTypesController = eventHostActivityComponentImpl.provideListingSeatTypesControllerProvider.get() as ListingSeatTypesController
                    val eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
                    val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl = galroTroApplicationGraph.getDefaultPricingOptionLogic
                    val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic = galroTroApplicationGraph.getListingDisplayPriceForEventLogic
                    // checkNotNullFromComponent throws a NullPointerException right away if the
                    // application graph hands back null, rather than letting the null reach a
                    // constructor.
                    Preconditions.checkNotNullFromComponent(getListingDisplayPriceForEventLogic)
                    val quantityFilterRepository = galroTroApplicationGraph.provideQuantityFilterRepositoryProvider.value as QuantityFilterRepository
                    Preconditions.checkNotNullFromComponent(quantityFilterRepository)
                    val pricingPreferenceRepository = releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as PricingPreferenceRepository
                    val ioDispatcher: IoDispatcher = galroTroApplicationGraph.ioDispatcher
                    Preconditions.checkNotNullFromComponent(ioDispatcher)
                    // A new ISO-8601 parser and EventIntentToConfigurationMapper are made on each
                    // id 1 build. They are used only to decode the intent below.
                    val parser = Iso8601Module_ProvideParserFactory.provideParser(eventHostActivityComponentImpl.releaseMainComponentImpl.iso8601Module)
                    val mapper = EventIntentToConfigurationMapper(parser)
                    val determineMarketIntelBadgesLogic = DetermineMarketIntelBadgesLogic()
                    val scope = eventHostActivityComponentImpl.provideComponentScopeProvider.get() as ComponentScope
                    // Decodes the intent held by mapDataModule into a fragment configuration. Only
                    // params.isSellerMode is taken from it for the filters controller.
                    val configuration: MapboxUiEventFragment.Configuration = mapper.map(mapDataModule.intent)
                    // Bridges the map data controller's coroutine Flow of listings into an RxJava
                    // Observable, because the filters controller takes Rx types.
                    val listings: Observable<ListingsResponse> = mapDataController.listings().asObservable()
                    // The event Single comes from the shared extra handler, so the filters
                    // controller and the map data controller draw on the same handler.
                    val event: Single<Event> = eventExtraHandler.event()
                    val isSellerMode = configuration.params.isSellerMode
                    val venueAreasFlow: Flow<*> = mapDataController.venueAreas()
                    val venueAreas = venueAreasFlow.map { venueArea -> venueArea }
                    ListingFiltersControllerImpl(
                        listings,
                        defaultEventUserPreferences,
                        getListingDisplayPriceForEventLogic,
                        pinningController,
                        computationScheduler,
                        mainScheduler,
                        logger,
                        packagesController,
                        seatTypesController,
                        event,
                        getDefaultPricingOptionLogic,
                        quantityFilterRepository,
                        pricingPreferenceRepository,
                        ioDispatcher,
                        isSellerMode,
                        true,
                        determineMarketIntelBadgesLogic,
                        venueAreas,
                        scope,
                    )
                }

                2 -> {
                    // Id 2 mixes application-wide singletons with per-component ones: the extra
                    // handler (id 3), the access code provider (id 4), the currency holder (id 5)
                    // and the scope (id 0).
                    val mapDataModule = eventHostActivityComponentImpl.mapDataModule
                    val eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
                    val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
                    val converter = releaseMainComponentImpl.provideAttributionParamsConverterProvider.get() as AttributionParamsConverter
                    val accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
                    val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                    val unavailableListingsRepository = releaseMainComponentImpl.unavailableListingsRepositoryImplProvider.get() as UnavailableListingsRepository
                    val mapDataDebugController = releaseMainComponentImpl.provideMapDataDebugControllerProvider.get() as MapDataDebugController
                    val ioDispatcher: IoDispatcher = galroTroApplicationGraph.ioDispatcher
                    Preconditions.checkNotNullFromComponent(ioDispatcher)
                    val mainDispatcher: MainDispatcher = galroTroApplicationGraph.mainDispatcher
                    Preconditions.checkNotNullFromComponent(mainDispatcher)
                    // Repositories are read from lazy properties on the application graph via
                    // .value and null-checked. A null from the graph therefore fails here with a
                    // NullPointerException.
                    val listingsRepository = galroTroApplicationGraph.provideListingsRepositoryProvider.value as ListingsRepository
                    Preconditions.checkNotNullFromComponent(listingsRepository)
                    val mapsRepository = galroTroApplicationGraph.provideMapsRepositoryProvider.value as MapsRepository
                    Preconditions.checkNotNullFromComponent(mapsRepository)
                    val isHybridMapsEnabledLogic = galroTroApplicationGraph.providesIsHybridMapProvider.value as IsHybridMapsEnabledLogic
                    Preconditions.checkNotNullFromComponent(isHybridMapsEnabledLogic)
                    val getDeviceUserIdLogic = galroTroApplicationGraph.provideGetDeviceUserIdLogicProvider.value as GetDeviceUserIdLogic
                    Preconditions.checkNotNullFromComponent(getDeviceUserIdLogic)
                    val priceDisplayHelper: PriceDisplayHelper = galroTroApplicationGraph.priceDisplayHelper
                    Preconditions.checkNotNullFromComponent(priceDisplayHelper)
                    val eventCurrencyHolder = eventHostActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder
                    val developmentFlagRepository = galroTroApplicationGraph.provideFeatureFlagRepositoryProvider.value as DevelopmentFlagRepository
                    // A new GetVenueAreasLogic.Impl is built around the application graph's
                    // development flag repository on every id 2 construction.
                    val getVenueAreasLogic = GetVenueAreasLogic.Impl(developmentFlagRepository)
                    val scope = eventHostActivityComponentImpl.provideComponentScopeProvider.get() as ComponentScope
                    // Attribution params are only resolved, lazily, when the module asks for them
                    val attributionParams: Single<Map<String, String>> = if (mapDataModule.requiresAttribution) {
                        // SingleDefer runs the callable on each subscription, so the converter is
                        // queried only when subscribed. Entries with null values are dropped and
                        // the rest are stringified. For example, a map of "a" to "x", "b" to null
                        // and "c" to 5 becomes "a" to "x" and "c" to "5".
                        SingleDefer(Callable { converter.attributionParamsQueryMap().map { params -> params.filterValues { it != null }.mapValues { it.value.toString() } } })
                    } else {
                        // When attribution is not required, subscribers get an empty map at once
                        // and the converter is never called.
                        Single.just(HashMap<String, String>(0))
                    }
                    val event: Single<Event> = eventExtraHandler.event()
                    // The market is read once from the extra handler at construction time and may
                    // be null; the controller receives that captured value.
                    val market: String? = eventExtraHandler.market
                    MapDataControllerImpl(
                        ioDispatcher,
                        mainDispatcher,
                        logger,
                        event,
                        attributionParams,
                        accessCodeProvider,
                        unavailableListingsRepository,
                        market,
                        mapDataDebugController,
                        listingsRepository,
                        mapsRepository,
                        isHybridMapsEnabledLogic,
                        getDeviceUserIdLogic,
                        priceDisplayHelper,
                        eventCurrencyHolder,
                        getVenueAreasLogic,
                        SgExperimentation,
                        scope,
                    )
                }

                3 -> {
                    // Id 3 builds the event extra handler from mapboxEventExtraHandlerModule's
                    // intent, which is a different module from the mapDataModule that id 1 reads.
                    val mapboxEventExtraHandlerModule = eventHostActivityComponentImpl.mapboxEventExtraHandlerModule
                    val eventApi: EventApi = releaseMainComponentImpl.eventApi()
                    val standardApiFactory: ConfiguredApiFactory = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
                    Preconditions.checkNotNullFromComponent(standardApiFactory)
                    // The default factory must be a RetrofitApiFactory to reach its Retrofit
                    // instance; any other type throws ClassCastException.
                    val defaultFactory = standardApiFactory.defaultFactory as RetrofitApiFactory
                    // Retrofit.create returns a runtime implementation of the
                    // EventBySlugAndDateApi interface that is bound to the default factory's
                    // Retrofit settings.
                    val eventBySlugAndDateApi: EventBySlugAndDateApi = defaultFactory.retrofit.create(EventBySlugAndDateApi::class.java)
                    Preconditions.checkNotNullFromProvides(eventBySlugAndDateApi)
                    val parser = Iso8601Module_ProvideParserFactory.provideParser(releaseMainComponentImpl.iso8601Module)
                    val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
                    val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                    val mapDataDebugController = releaseMainComponentImpl.provideMapDataDebugControllerProvider.get() as MapDataDebugController
                    val intent: Intent = mapboxEventExtraHandlerModule.intent
                    MapboxEventExtraHandler(
                        intent,
                        eventApi,
                        eventBySlugAndDateApi,
                        parser,
                        schedulerFactory,
                        logger,
                        mapDataDebugController,
                    )
                }

                4 -> {
                    // The access code provider combines the application's promo code repository
                    // with the main dispatcher. Because the result is cached under id 4, only one
                    // instance exists per component.
                    val promoCodeRepository: PromoCodeRepositoryImpl = releaseMainComponentImpl.promoCodeRepositoryImpl()
                    val mainDispatcher: MainDispatcher = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).mainDispatcher
                    Preconditions.checkNotNullFromComponent(mainDispatcher)
                    GalroTroAccessCodeProvider(promoCodeRepository, mainDispatcher)
                }

                5 -> EventCurrencyHolder()

                6 -> {
                    // Shares the cached GalroTroAccessCodeProvider (id 4) with
                    // MapDataControllerImpl, so both see the same access code state.
                    val accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
                    // The network status service comes from the application component, so
                    // connectivity state is shared beyond this screen.
                    val networkStatusService = releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService
                    ListingsPackagesControllerImpl(accessCodeProvider, networkStatusService)
                }

                // Built with no dependencies. The caching wrapper still makes it a single instance
                // shared with the filters controller.
                7 -> ListingSeatTypesControllerImpl()

                // Returns the cached map data controller instead of building a second one. If id 2
                // has not run yet, this call creates it.
                8 -> eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController

                9 -> {
                    val eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
                    val mapDataController = eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController
                    val listingFiltersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController
                    val histogramHelper = releaseMainComponentImpl.provideHistogramHelperProvider.get() as HistogramHelper
                    val mainScheduler = releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler
                    val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic =
                        (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).getListingDisplayPriceForEventLogic
                    Preconditions.checkNotNullFromComponent(getListingDisplayPriceForEventLogic)
                    val crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
                    // event() is called once here, and the returned Single is handed to the price
                    // graph controller at construction.
                    PriceGraphControllerImpl(
                        eventExtraHandler.event(),
                        mapDataController,
                        listingFiltersController,
                        histogramHelper,
                        mainScheduler,
                        getListingDisplayPriceForEventLogic,
                        crashReporter,
                    )
                }

                10 -> {
                    val eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
                    val listingFiltersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController
                    // Reads the same VisibleListingCounts that any other holder of the id 11
                    // provider sees, so counts written elsewhere reach the analytics.
                    val visibleListingCounts = eventHostActivityComponentImpl.`provideVisibleListingCounts$android_app_galrotro_android_releaseProvider`.get() as VisibleListingCounts
                    val actionTracker = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
                    val scope = eventHostActivityComponentImpl.provideComponentScopeProvider.get() as ComponentScope
                    ListingFiltersAnalytics(
                        eventExtraHandler.event(),
                        listingFiltersController,
                        visibleListingCounts,
                        actionTracker,
                        scope,
                    )
                }

                11 -> VisibleListingCounts()

                12 -> {
                    val eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
                    // Converts the event Single into an Observable that emits the event once and
                    // then completes, or forwards the error.
                    val event: Observable<Event> = eventExtraHandler.event().toObservable()
                    ObserverEventInfoWindowHandler(event, eventExtraHandler.isHiddenEvent)
                }

                13 -> {
                    val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
                    // Goes through the cached id 14 provider, so the interactor reuses the single
                    // promotions API instance rather than creating its own.
                    val eventPromotionsApi = eventHostActivityComponentImpl.eventPromotionsApiProvider.get() as EventPromotionsApi
                    val networkStatusService = releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService
                    EventPromotionsInteractorImpl(schedulerFactory, eventPromotionsApi, networkStatusService)
                }

                14 -> {
                    // Reads the same standardApiFactory property as id 3, here typed as
                    // SgApiFactory.Standard, and null-checks it before use.
                    val standardApiFactory: SgApiFactory.Standard =
                        (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
                    Preconditions.checkNotNullFromComponent(standardApiFactory)
                    // The EventPromotionsModule instance passed into this component decides how
                    // the API is built from the standard factory.
                    EventPromotionsModule_EventPromotionsApiFactory.eventPromotionsApi(
                        eventHostActivityComponentImpl.eventPromotionsModule,
                        standardApiFactory,
                    )
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
