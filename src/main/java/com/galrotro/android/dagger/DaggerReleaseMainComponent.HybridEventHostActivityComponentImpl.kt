/*
 * Builds the hybrid event page's dependency graph in three layers.
 * HybridEventHostActivityComponentBuilder checks its two modules and creates the activity-level
 * component. That component's DoubleCheck providers each create one instance on their first get()
 * and keep it. The component also hands out builders for two child layers: the activity instance
 * component, which wires the host activity's navigation, and the fragment component, which injects
 * HybridMapboxUiEventFragment and PresalesBottomSheetFragment. Both child layers read the host's
 * providers, so the map data, filters, access code and analytics objects are shared between them,
 * while the root component supplies app-wide services. Small nested adapter classes translate
 * between the app's contracts and the maps library's.
 */
package com.galrotro.android.dagger

import android.app.Activity
import android.content.SharedPreferences
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.attribution.AttributionParamsConverter
import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dagger.modules.CustomTabsModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.dagger.modules.HybridMapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.modules.LegacyCheckoutModule
import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.HybridEventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.HybridEventHostActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.experimentation.sevenpack.SevenpackApiService
import com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider
import com.galrotro.android.experimentation.sevenpack.SevenpackClientImpl
import com.galrotro.android.experimentation.sevenpack.SevenpackPreferencesImpl
import com.galrotro.android.sevenpack.AndroidIdSevenpackClientIdProvider
import com.galrotro.pricegraph.HistogramDebugControllerImpl
import com.galrotro.pricegraph.HistogramHelper
import com.galrotro.pricegraph.HybridPriceGraphControllerImpl
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.android.event.HybridEventHostActivity
import com.galrotro.android.map.MapDebugController
import com.galrotro.android.map.ReleaseMapDebugController
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.navigation.MapboxEventExtraHandler
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.android.event.ui.hybrid.EventPriceController
import com.galrotro.android.event.ui.hybrid.HybridEventAnalytics
import com.galrotro.android.event.ui.hybrid.HybridEventAnalyticsImpl
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment
import com.galrotro.android.event.ui.hybrid.ComposeAccessCodeController
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController
import com.galrotro.android.indexing.AppIndexerImpl
import com.galrotro.android.legacy.checkout.HybridListingsCheckoutControllerImpl
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.prompts.PromptClientImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.tracking.LoggedOutTrackingImpl
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.android.ui.util.EventInfoWindowHandler
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.maps.model.listing.PrimaryLink
import com.jakewharton.rxrelay2.PublishRelay
import java.util.concurrent.TimeUnit
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideParserFactory
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi
import com.galrotro.event.data.api.galrotro.EventPromotionsApi
import com.galrotro.event.di.EventPromotionsModule
import com.galrotro.event.di.EventPromotionsModule_EventPromotionsApiFactory
import com.galrotro.event.di.HybridCustomTabsModule
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.maps.AccessCodeError
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.mapbox.PromoCodeEligiblePinningControllerImpl
import com.galrotro.maps.mapbox.event.MapModelConverterCache
import com.galrotro.maps.mapbox.hybrid.HybridListingFiltersControllerImpl
import com.galrotro.maps.mapbox.hybrid.HybridListingSeatTypesControllerImpl
import com.galrotro.maps.mapbox.hybrid.HybridListingToBucketMapperImpl
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesControllerImpl
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl
import com.galrotro.maps.mapbox.hybrid.UnavailableListingsController
import com.galrotro.maps.mapbox.hybrid.UnavailableListingsControllerImpl
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.util.EventUserPreferences
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.rx2.rxSingle

/**
 * Builder of the hybrid event host's activity component; both modules come from the activity.
 */
internal class HybridEventHostActivityComponentBuilder(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
) : HybridEventHostActivityComponent.Builder {
    /**
     * Both stay null until their setters run; build() rejects either one if it is still null.
     */
    private var mapboxEventExtraHandlerModule: MapboxEventExtraHandlerModule? = null
    private var mapDataModule: MapDataModule? = null

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException on a null module at this
     * call, not later in build().
     */
    override fun eventActivityExtraHandlerModule(module: MapboxEventExtraHandlerModule): HybridEventHostActivityComponent.Builder {
        mapboxEventExtraHandlerModule = Preconditions.checkNotNull(module)
        return this
    }

    override fun mapDataModule(module: MapDataModule): HybridEventHostActivityComponent.Builder {
        mapDataModule = Preconditions.checkNotNull(module)
        return this
    }

    /**
     * A missing module throws IllegalStateException naming that module's class.
     * EventPromotionsModule is not supplied by the caller; a new one is made for each built
     * component.
     */
    override fun build(): HybridEventHostActivityComponent {
        checkNotNull(mapboxEventExtraHandlerModule) { "${MapboxEventExtraHandlerModule::class.java.canonicalName} must be set" }
        checkNotNull(mapDataModule) { "${MapDataModule::class.java.canonicalName} must be set" }
        return HybridEventHostActivityComponentImpl(
            releaseMainComponentImpl,
            activityComponentImpl,
            EventPromotionsModule(),
            mapDataModule!!,
            mapboxEventExtraHandlerModule!!,
        )
    }
}

/**
 * Holds the hybrid event page's activity-scoped bindings (event, access code, map data, filters,
 * packages, analytics); each is built on its first get() and shared by the instance and fragment
 * components built from here.
 */
internal class HybridEventHostActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val eventPromotionsModule: EventPromotionsModule,
    val mapDataModule: MapDataModule,
    val mapboxEventExtraHandlerModule: MapboxEventExtraHandlerModule,
) : HybridEventHostActivityComponent {

    /**
     * Cast again on every access; it throws ClassCastException if the root graph is another
     * implementation.
     */
    private val galroTroApplicationGraph: GalroTroApplicationGraph.Impl
        get() = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl

    /**
     * Creates a new service proxy from the default factory's Retrofit instance on each call. The
     * providers below call it inside their lambdas, so this happens only on a provider's first
     * get().
     */
    fun <T> api(service: Class<T>): T =
        (galroTroApplicationGraph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(service)

    /**
     * DoubleCheck memoizes its result. The lambda runs on the first get() only, and later calls,
     * from this component or its children, return that same instance. The handler receives the
     * intent held by the module given to the builder.
     */
    val provideEventExtraHandlerProvider: Provider<EventExtraHandler> = DoubleCheck.provider<EventExtraHandler>(Provider<EventExtraHandler> {
        MapboxEventExtraHandler(
            mapboxEventExtraHandlerModule.intent,
            releaseMainComponentImpl.eventApi(),
            api(EventBySlugAndDateApi::class.java),
            Iso8601Module_ProvideParserFactory.provideParser(releaseMainComponentImpl.iso8601Module),
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
            releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
            releaseMainComponentImpl.provideMapDataDebugControllerProvider.get() as MapDataDebugController,
        )
    })

    /**
     * The event page's access code provider (as on EventHostActivity); the maps side reads it
     * through [MapsAccessCodeProvider], so both see one code.
     */
    val galroTroAccessCodeProvider: Provider<GalroTroAccessCodeProvider> = DoubleCheck.provider<GalroTroAccessCodeProvider>(Provider<GalroTroAccessCodeProvider> {
        // Built from the root promo code repository and the graph's main dispatcher; a null main
        // dispatcher fails the Dagger null check on the first get().
        GalroTroAccessCodeProvider(
            releaseMainComponentImpl.promoCodeRepositoryImpl(),
            Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.mainDispatcher),
        )
    })

    /**
     * Wraps the one GalroTroAccessCodeProvider instance, so a code applied on the event side is
     * the code the maps side reads, and the maps side's validate and clear calls act on that same
     * provider.
     */
    val provideAccessCodeProvider: Provider<AccessCodeProvider> = DoubleCheck.provider<AccessCodeProvider>(Provider<AccessCodeProvider> {
        MapsAccessCodeProvider(galroTroAccessCodeProvider.get())
    })

    /**
     * Reads and writes the root default preferences, so a pricing or sort change made through it
     * is stored there.
     */
    val provideEventUserPreferencesProvider: Provider<EventUserPreferences> = DoubleCheck.provider<EventUserPreferences>(Provider<EventUserPreferences> {
        MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
    })

    /**
     * The helper reads pricingOption through the shared preferences wrapper on every price call,
     * so a changed option applies without rebuilding the helper.
     */
    val providePricingHelperProvider: Provider<PricingHelper> = DoubleCheck.provider<PricingHelper>(Provider<PricingHelper> {
        EventUserPreferencesPricingHelper(provideEventUserPreferencesProvider.get())
    })

    /**
     * Keeps its state in the root default SharedPreferences; the cast fails with
     * ClassCastException on the first get() if the provider yields another type.
     */
    val provideUnavailableListingsControllerProvider: Provider<UnavailableListingsController> = DoubleCheck.provider<UnavailableListingsController>(Provider<UnavailableListingsController> {
        UnavailableListingsControllerImpl(releaseMainComponentImpl.provideDefaultSharedPreferencesProvider.get() as SharedPreferences)
    })

    /**
     * Takes its id from the root Android id controller. Both the sevenpack client and the map data
     * controller use this one memoized instance.
     */
    val provideSevenpackClientIdProvider: Provider<AndroidIdSevenpackClientIdProvider> = DoubleCheck.provider<AndroidIdSevenpackClientIdProvider>(Provider<AndroidIdSevenpackClientIdProvider> {
        AndroidIdSevenpackClientIdProvider(releaseMainComponentImpl.provideAndroidIdControllerProvider.get() as AndroidIdController)
    })

    /**
     * Each dependency is taken from the root component when the client is first requested; the
     * preferences object is built here from the application.
     */
    val provideSevenpackClientProvider: Provider<SevenpackClient> = DoubleCheck.provider<SevenpackClient>(Provider<SevenpackClient> {
        SevenpackClientImpl(
            api(SevenpackApiService::class.java),
            object : SevenpackClientIdProvider {
                // Asks the memoized id provider on every call instead of capturing an id, so the
                // client and the map data controller share one id source.
                override fun provideClientId(): Single<String> = provideSevenpackClientIdProvider.get().provideClientId()
            },
            releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService,
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
            releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter,
            releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
            releaseMainComponentImpl.analyticsProvider.get() as Analytics,
            SevenpackPreferencesImpl(releaseMainComponentImpl.galroTroApplicationGraph.application),
        )
    })

    /**
     * Release map debugging: no fps overlay and no simulated load failures.
     */
    val provideMapDebugControllerProvider: Provider<MapDebugController> = DoubleCheck.provider<MapDebugController>(Provider<MapDebugController> {
        // Getting the client here means the first map debug controller request also creates the
        // sevenpack client if nothing has requested it yet.
        val sevenpackClient = provideSevenpackClientProvider.get()
        // Adapts the experimentation SevenpackClient to the other SevenpackClient interface that
        // ReleaseMapDebugController takes, forwarding each call.
        ReleaseMapDebugController(object : com.galrotro.android.sevenpack.SevenpackClient {
            override fun getBucket(experimentName: String, defaultBucket: String): String = sevenpackClient.getBucket(experimentName)
            override fun participate(experimentName: String) = sevenpackClient.participate(experimentName)
            override fun refreshBuckets() = sevenpackClient.refreshBuckets()
        })
    })

    /**
     * This lambda reads providers declared further down. That works because the lambda runs only
     * on get(), after all fields are initialized; a get() made during construction could find a
     * later provider field still null.
     */
    val providePriceGraphControllerProvider: Provider<PriceGraphController> = DoubleCheck.provider<PriceGraphController>(Provider<PriceGraphController> {
        HybridPriceGraphControllerImpl(
            provideMapDataControllerProvider.get(),
            provideListingFiltersControllerProvider.get(),
            HistogramDebugControllerImpl(),
            releaseMainComponentImpl.provideHistogramHelperProvider.get() as HistogramHelper,
            releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler,
            providePricingHelperProvider.get(),
        )
    })

    /**
     * Map data depends on the extra handler, the access code, unavailable listings and the client
     * id, but not on filters or the price graph, so those two can depend on it without a cycle.
     */
    val provideMapDataControllerProvider: Provider<HybridMapDataController> = DoubleCheck.provider<HybridMapDataController>(Provider<HybridMapDataController> {
        // Each provider result is taken once here and reused in the controller arguments below.
        val eventExtraHandler = provideEventExtraHandlerProvider.get()
        val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        val converter = releaseMainComponentImpl.provideAttributionParamsConverterProvider.get() as AttributionParamsConverter
        // Attribution params are only resolved, lazily, when the module asks for them
        val queryParams: Single<Map<String, String>> = if (mapDataModule.requiresAttribution) {
            // Single.defer postpones the converter call until subscription. Null values are
            // dropped and the rest are turned into strings; for example, {source=app, ref=null}
            // becomes {source=app}.
            Single.defer { converter.attributionParamsQueryMap().map { params -> params.filterValues { it != null }.mapValues { it.value.toString() } } }
        } else {
            // Without attribution, every subscriber gets an empty map.
            Single.just(HashMap<String, String>(0))
        }
        // The client id Single is turned into an Observable. The event and market come from the
        // same memoized extra handler that the checkout controller and the fragment use.
        HybridMapDataControllerImpl(
            api(ListingsApi::class.java),
            MapsApi(api(GalroTroApiServiceMaps::class.java)),
            provideSevenpackClientIdProvider.get().provideClientId().toObservable(),
            api(GalroTroApiServices.VenueConfigService::class.java),
            schedulerFactory.api(),
            schedulerFactory.main(),
            releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
            eventExtraHandler.event(),
            queryParams,
            provideAccessCodeProvider.get(),
            provideUnavailableListingsControllerProvider.get(),
            eventExtraHandler.market,
        )
    })

    /**
     * Shares the page's single access code provider with the map data controller and with the
     * fragment's access code dependencies.
     */
    val provideListingsPackagesControllerProvider: Provider<HybridListingsPackagesController> = DoubleCheck.provider<HybridListingsPackagesController>(Provider<HybridListingsPackagesController> {
        HybridListingsPackagesControllerImpl(
            provideAccessCodeProvider.get(),
            releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService,
        )
    })

    /**
     * Takes the map data controller's listings stream as input, so filtering applies to the
     * listings that controller publishes. A new pinning controller and a new seat types controller
     * are made for this one filters instance.
     */
    val provideListingFiltersControllerProvider: Provider<HybridListingFiltersController> = DoubleCheck.provider<HybridListingFiltersController>(Provider<HybridListingFiltersController> {
        HybridListingFiltersControllerImpl(
            provideMapDataControllerProvider.get().listings(),
            provideEventUserPreferencesProvider.get(),
            providePricingHelperProvider.get(),
            PromoCodeEligiblePinningControllerImpl(releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController),
            releaseMainComponentImpl.provideComputationsScheduler2Provider.get() as Scheduler,
            releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler,
            releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
            provideListingsPackagesControllerProvider.get(),
            HybridListingSeatTypesControllerImpl(),
        )
    })

    /**
     * Combines the filtered listings with the map geometry. If geometry emits another type, the
     * cast throws inside map, and the stream receives that as an error.
     */
    val provideListingToBucketMapperProvider: Provider<HybridListingToBucketMapperImpl> = DoubleCheck.provider<HybridListingToBucketMapperImpl>(Provider<HybridListingToBucketMapperImpl> {
        HybridListingToBucketMapperImpl(
            provideListingFiltersControllerProvider.get().filteredListings(),
            provideMapDataControllerProvider.get().mapGeometry().map { it as MapGeometryResponse },
            releaseMainComponentImpl.provideComputationsScheduler2Provider.get() as Scheduler,
            releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler,
            providePricingHelperProvider.get(),
            releaseMainComponentImpl.provideLoggerProvider.get() as Logger,
        )
    })

    /**
     * Both arguments are the same root analytics object cast to two interfaces; if that object
     * lacks either one, the first get() throws ClassCastException.
     */
    val provideEventAnalyticsProvider: Provider<HybridEventAnalytics> = DoubleCheck.provider<HybridEventAnalytics>(Provider<HybridEventAnalytics> {
        HybridEventAnalyticsImpl(
            releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
            releaseMainComponentImpl.analyticsProvider.get() as Analytics,
        )
    })

    /**
     * Reads filter state through the HybridLegacyListingFiltersController adapter over the shared
     * filters controller, so it observes the same filters the fragment uses.
     */
    val provideListingFiltersAnalyticsProvider: Provider<LegacyListingFiltersAnalytics> = DoubleCheck.provider<LegacyListingFiltersAnalytics>(Provider<LegacyListingFiltersAnalytics> {
        LegacyListingFiltersAnalytics(
            provideEventExtraHandlerProvider.get().event(),
            HybridLegacyListingFiltersController(provideListingFiltersControllerProvider.get()),
            releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
        )
    })

    /**
     * The promotions API comes from this component's EventPromotionsModule and the graph's
     * standard API factory, which is null-checked first.
     */
    val provideEventPromotionsInteractorProvider: Provider<EventPromotionsInteractor> = DoubleCheck.provider<EventPromotionsInteractor>(Provider<EventPromotionsInteractor> {
        EventPromotionsInteractorImpl(
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
            EventPromotionsModule_EventPromotionsApiFactory.eventPromotionsApi(
                eventPromotionsModule,
                Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.standardApiFactory),
            ) as EventPromotionsApi,
            releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService,
        )
    })

    /**
     * Pairs the event Single with the live listings relay, so each open uses whatever listings the
     * relay holds at that moment.
     */
    val provideEventInfoWindowHandlerProvider: Provider<EventInfoWindowHandler> = DoubleCheck.provider<EventInfoWindowHandler>(Provider<EventInfoWindowHandler> {
        HybridEventInfoWindowHandler(provideEventExtraHandlerProvider.get().event(), provideMapDataControllerProvider.get().listings())
    })

    /**
     * One set of sort options for the page, shared by the fragment, its filters and checkout.
     */
    val provideListingSortOptionsProvider: Provider<ListingSortOptions> = DoubleCheck.provider<ListingSortOptions>(Provider<ListingSortOptions> {
        ListingSortOptions()
    })

    /**
     * One MapModelConverterCache per host component, handed to every fragment injected from it.
     */
    val provideMapModelConverterProvider: Provider<MapModelConverterCache> = DoubleCheck.provider<MapModelConverterCache>(Provider<MapModelConverterCache> {
        MapModelConverterCache()
    })

    /**
     * Each call returns a new builder bound to this component, so every instance component built
     * from it shares these providers.
     */
    override fun newHybridEventActivityInstanceComponentBuilder(): HybridEventHostActivityInstanceComponent.Builder =
        HybridEventHostActivityInstanceComponentImpl.Builder(releaseMainComponentImpl, this)

    /**
     * Likewise, each fragment component built from this builder reads this component's memoized
     * providers.
     */
    override fun newHybridEventFragmentComponentBuilder(): HybridMapboxEventFragmentComponent.Builder =
        HybridMapboxEventFragmentComponentImpl.Builder(releaseMainComponentImpl, this)

    /**
     * The maps-side access code contract read from the event page's provider: the applied code's
     * text, its request state and its errors.
     */
    class MapsAccessCodeProvider(
        private val accessCodeProvider: com.galrotro.android.listings.core.AccessCodeProvider,
    ) : AccessCodeProvider {
        // BehaviorRelays keep their latest value, so a subscriber that arrives later still
        // receives the current code and error at once.
        private val accessCode = BehaviorRelay.create<Option<String>>()
        private val errors = BehaviorRelay.create<Option<AccessCodeError>>()

        init {
            // Each applied code is reduced to its text. None comes through when no code is applied
            // or the applied code has no text.
            accessCodeProvider.currentCode.map { code -> code.flatMap { it.code.toOption() } }.subscribe(accessCode)
            // Errors are copied into the maps library's AccessCodeError with their API and HTTP
            // error lists.
            accessCodeProvider.errors
                .map { error -> error.map { AccessCodeError(it.apiErrors, it.httpErrors) } }
                .subscribe(errors)
        }

        override fun accessCode(): BehaviorRelay<Option<String>> = accessCode

        // The argument order differs between the two contracts: the maps side passes the event id
        // first, and the event side takes the code first.
        override fun validateAccessCode(eventId: Long, accessCode: String) =
            accessCodeProvider.validateAccessCode(accessCode, eventId)

        override fun clearAccessCode() = accessCodeProvider.clearAccessCode()

        override fun currentAccessCode(): AppliedCode? = accessCodeProvider.currentAccessCode()

        // Returns the upstream request state stream directly, without a relay in between.
        override fun validateAccessCodeRequestState(): Observable<RequestState> = accessCodeProvider.requestState

        override fun validateAccessCodeErrors(): BehaviorRelay<Option<AccessCodeError>> = errors
    }

    /**
     * Fetches map geometry by its url through the maps service, one point per coordinate pair.
     */
    class MapsApi(private val mapsService: GalroTroApiServiceMaps) : GalroTroApiMaps {
        /**
         * rxSingle runs the suspend call when the Single is subscribed. A null response makes !!
         * throw, and the Single then fails with NullPointerException.
         */
        override fun mapByUrl(path: String): Single<*> = rxSingle { mapsService.mapByUrl(path, 1)!! }
    }

    /**
     * The user's pricing option and listing sort, kept in the app's default preferences (the same
     * entries the other event pages read and write).
     */
    class MapsEventUserPreferences(private val preferences: AppPreferences) : EventUserPreferences {
        /**
         * A stored name that no PricingOption has, including an unset one, reads as AIP. Setting
         * an option stores its serializedName, which the next read matches again.
         */
        override var pricingOption: PricingOption
            get() = PricingOption.values().firstOrNull { it.serializedName == preferences.pricingOptionSerializedName }
                ?: PricingOption.AIP
            set(value) {
                preferences.pricingOptionSerializedName = value.serializedName
            }

        /**
         * How a missing or unknown stored name is parsed is left to
         * ListingSortMethod.fromSerializedName.
         */
        override var listingSortMethod: ListingSortMethod
            get() = ListingSortMethod.fromSerializedName(preferences.listingSortMethodSerializedName)
            set(value) {
                preferences.listingSortMethodSerializedName = value.serializedName
            }
    }

    /**
     * Prices listings with fees (all-in) or without, as the user's pricing option says.
     */
    class EventUserPreferencesPricingHelper(private val eventUserPreferences: EventUserPreferences) : PricingHelper {
        /**
         * Delegates straight to the preferences, so the helper holds no pricing state of its own.
         */
        override var pricingOption: PricingOption
            get() = eventUserPreferences.pricingOption
            set(value) {
                eventUserPreferences.pricingOption = value
            }

        /**
         * Under AIP a legacy listing uses its price plus fees and shipping, and otherwise its base
         * price. A missing price counts as zero; for example, AIP with a null total gives 0.
         */
        override fun getLegacyListingPrice(legacyListing: com.galrotro.maps.model.listing.LegacyListing): BigDecimal =
            (if (pricingOption == PricingOption.AIP) legacyListing.pricePlusFeesAndShipping else legacyListing.basePrice) ?: BigDecimal.ZERO

        /**
         * The same choice for the current listing type: the all-in price under AIP, the base price
         * otherwise.
         */
        override fun getListingPrice(listing: Listing): BigDecimal =
            if (pricingOption == PricingOption.AIP) listing.allInPrice else listing.basePrice
    }

    /**
     * The legacy filters contract the filters analytics reads, over the hybrid filters.
     */
    class HybridLegacyListingFiltersController(
        private val filtersController: HybridListingFiltersController,
    ) : LegacyListingFiltersController {
        override fun isPrimaryOnly(): Observable<Boolean> = filtersController.isPrimaryOnly()
        override fun promoCodeEligibleOnly(): Observable<Boolean> = filtersController.promoCodeEligibleOnly()
        override fun pricingOption(): Observable<PricingOption> = filtersController.pricingOption()
        override fun currentSort(): Observable<ListingSortMethod> = filtersController.currentSort()
        /**
         * The only method that transforms its value: the ticket count is converted with toInt,
         * while every other method passes values through unchanged.
         */
        override fun numTickets(): Observable<Int> = filtersController.numTickets().map { it.toInt() }
        override fun eTickets(): Observable<Boolean> = filtersController.eTickets()
        override fun prices(): Observable<CurrentMinMaxPrice> = filtersController.prices()
        override fun setPrices(prices: CurrentMinMaxPrice) = filtersController.setPrices(prices)
    }

    /**
     * Opens the event's info window, with the primary market link of the latest listings, through
     * the delegate the started fragment sets; taps within 200 ms after an accepted one are dropped.
     */
    class HybridEventInfoWindowHandler(
        event: Single<Event>,
        private val listings: BehaviorRelay<ListingsResponse>,
    ) : EventInfoWindowHandler {
        /**
         * Each openEventInfoWindow() call pushes one Unit into this relay, which feeds the
         * throttled pipeline built in init.
         */
        private val showInformationWindow = PublishRelay.create<Unit>()
        private var delegate: EventInfoWindowHandler.OpenInfoWindowDelegate? = null

        /**
         * For example, taps at 0, 150 and 250 ms open the window twice, at 0 and at 250, because
         * 150 falls inside the first 200 ms window. Each tap that passes subscribes to the event
         * Single, and the listings relay is read when that event arrives.
         */
        init {
            showInformationWindow
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .flatMapSingle { event }
                .subscribe { e ->
                    val link = listings.value?.primaryMarketLink
                    // With no listings yet, every PrimaryLink field is null; with no delegate set,
                    // the tap does nothing.
                    delegate?.openInfoWindow(e, false, PrimaryLink(link?.displayName, link?.logo, link?.provider, link?.url))
                }
        }

        override fun openEventInfoWindow() = showInformationWindow.accept(Unit)

        /**
         * Passing null detaches the delegate; later taps still run the pipeline but open nothing.
         */
        override fun setOpenWindowDelegate(delegate: EventInfoWindowHandler.OpenInfoWindowDelegate?) {
            this.delegate = delegate
        }
    }

    /**
     * The fragment hands it each event it shows; nothing in the first commit says what it sets up,
     * so it does nothing.
     */
    class NoOpEventPriceController : EventPriceController {
        /**
         * Returns without using the event.
         */
        override fun init(event: Event) = Unit
    }
}

/**
 * Injects HybridEventHostActivity: the base activity fields and the page's navigation.
 */
internal class HybridEventHostActivityInstanceComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val hybridEventHostActivityComponentImpl: HybridEventHostActivityComponentImpl,
    val customTabsModule: CustomTabsModule,
    val endEventScreenModule: EndEventScreenModule,
) : HybridEventHostActivityInstanceComponent {

    /**
     * One custom tabs controller per instance component, built from the module's activity and its
     * application context; Preconditions.checkNotNull throws if that context is null.
     */
    val provideCustomTabsControllerProvider: Provider<CustomTabsController> = DoubleCheck.provider<CustomTabsController>(Provider<CustomTabsController> {
        CustomTabsControllerImpl(
            customTabsModule.activity,
            Preconditions.checkNotNull(customTabsModule.activity.applicationContext),
            customTabsModule.shouldWarmUpAtStart,
        )
    })

    /**
     * The web navigable opens links through the memoized custom tabs controller above.
     */
    val provideWebUriNavigableProvider: Provider<WebUriNavigable> = DoubleCheck.provider<WebUriNavigable>(Provider<WebUriNavigable> {
        WebUriNavigable.CustomTabsControllerImpl(provideCustomTabsControllerProvider.get())
    })

    /**
     * Memoized per instance component; it is built without any module input.
     */
    val providePhoneCallPromptNavigableProvider: Provider<PhoneCallPromptNavigable> = DoubleCheck.provider<PhoneCallPromptNavigable>(Provider<PhoneCallPromptNavigable> {
        PhoneCallPromptNavigable.ContextImpl()
    })

    /**
     * Fetched from the root provider on every read instead of being held by this component.
     */
    override val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
        get() = releaseMainComponentImpl.legacyActivityNavigationQueueImplProvider.get()

    /**
     * Only the navigation objects come from this component; every other field is a root binding.
     * Each cast throws ClassCastException if its provider yields another type.
     */
    override fun inject(activity: HybridEventHostActivity) {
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
        // navigator() is called twice here and once above; whether those calls return one object
        // is up to the root component.
        activity.navigation = HybridMapboxUiEventFragment.Navigation(
            releaseMainComponentImpl.navigator(),
            AppGeneralAdmissionEventNavigable(releaseMainComponentImpl.legacyActivityNavigationQueueImplProvider.get()),
            AppEventInfoNavigable(releaseMainComponentImpl.navigator()),
            provideWebUriNavigableProvider.get(),
            providePhoneCallPromptNavigableProvider.get(),
            object : HybridMapboxUiEventFragment.Navigation.EndEventScreen {
                // Runs the module's endEventScreen runnable each time the navigation ends the
                // screen.
                override fun invoke() = endEventScreenModule.endEventScreen.run()
            },
        )
    }

    class Builder(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val hybridEventHostActivityComponentImpl: HybridEventHostActivityComponentImpl,
    ) : HybridEventHostActivityInstanceComponent.Builder {
        private var customTabsModule: CustomTabsModule? = null
        private var endEventScreenModule: EndEventScreenModule? = null

        override fun customTabsModule(module: CustomTabsModule): HybridEventHostActivityInstanceComponent.Builder {
            customTabsModule = Preconditions.checkNotNull(module)
            return this
        }

        /**
         * The module is null-checked and then discarded; this component's own providers build the
         * phone call navigable without it.
         */
        override fun phoneCallPromptNavigableModule(module: PhoneCallPromptNavigableModule): HybridEventHostActivityInstanceComponent.Builder {
            Preconditions.checkNotNull(module)
            return this
        }

        /**
         * Also checked and not kept; the web navigable is built from this component's custom tabs
         * controller.
         */
        override fun webUriNavigableModule(module: WebUriNavigableModule): HybridEventHostActivityInstanceComponent.Builder {
            Preconditions.checkNotNull(module)
            return this
        }

        override fun endEventScreenModule(module: EndEventScreenModule): HybridEventHostActivityInstanceComponent.Builder {
            endEventScreenModule = Preconditions.checkNotNull(module)
            return this
        }

        /**
         * Throws IllegalStateException if the custom tabs module or the end-event-screen module
         * was never set. The phone call and web modules are not required.
         */
        override fun build(): HybridEventHostActivityInstanceComponent {
            checkNotNull(customTabsModule) { "${CustomTabsModule::class.java.canonicalName} must be set" }
            checkNotNull(endEventScreenModule) { "${EndEventScreenModule::class.java.canonicalName} must be set" }
            return HybridEventHostActivityInstanceComponentImpl(
                releaseMainComponentImpl,
                hybridEventHostActivityComponentImpl,
                customTabsModule!!,
                endEventScreenModule!!,
            )
        }
    }
}

/**
 * Injects the hybrid event fragment and its presales sheet from the host's activity-scoped
 * bindings; the custom tabs controller, the deeplink access code helper and the checkout
 * controller are held per fragment component.
 */
internal class HybridMapboxEventFragmentComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val hybridEventHostActivityComponentImpl: HybridEventHostActivityComponentImpl,
    val accessCodeHelperModule: HybridMapboxEventAccessCodeHelperModule,
    val checkoutModule: LegacyCheckoutModule,
    val customTabsModule: HybridCustomTabsModule,
) : HybridMapboxEventFragmentComponent {

    /**
     * A second custom tabs controller, one per fragment component, built from the
     * HybridCustomTabsModule's activity instead of the instance component's module.
     */
    val provideCustomTabsControllerProvider: Provider<CustomTabsController> = DoubleCheck.provider<CustomTabsController>(Provider<CustomTabsController> {
        CustomTabsControllerImpl(
            customTabsModule.activity,
            customTabsModule.activity.applicationContext,
            customTabsModule.shouldWarmUpAtStart,
        )
    })

    // sgo_ac takes priority; bundles_code is consulted only when sgo_ac is absent.
    val provideAccessCodeHelperProvider: Provider<EventActivityDeeplinkAccessCodeHelper> = DoubleCheck.provider<EventActivityDeeplinkAccessCodeHelper>(Provider<EventActivityDeeplinkAccessCodeHelper> {
        // A missing intent or data URI leaves both lookups null, so the helper gets no code. For
        // example, ?sgo_ac=A&bundles_code=B passes A.
        val data = accessCodeHelperModule.rxAppCompatActivity.intent?.data
        // The helper gets the host's GalroTroAccessCodeProvider, the one behind
        // MapsAccessCodeProvider, so a code it applies is the code the maps side reads.
        EventActivityDeeplinkAccessCodeHelperImpl(
            accessCodeHelperModule.rxAppCompatActivity,
            accessCodeHelperModule.listener,
            hybridEventHostActivityComponentImpl.galroTroAccessCodeProvider.get(),
            data?.getQueryParameter("sgo_ac") ?: data?.getQueryParameter("bundles_code"),
        )
    })

    /**
     * Checkout uses the same map data, filters, extra handler and sort options instances the
     * fragment is injected with.
     */
    val provideCheckoutControllerProvider: Provider<HybridListingsCheckoutControllerImpl> = DoubleCheck.provider<HybridListingsCheckoutControllerImpl>(Provider<HybridListingsCheckoutControllerImpl> {
        HybridListingsCheckoutControllerImpl(
            checkoutModule.activity,
            hybridEventHostActivityComponentImpl.provideMapDataControllerProvider.get(),
            hybridEventHostActivityComponentImpl.provideListingFiltersControllerProvider.get(),
            hybridEventHostActivityComponentImpl.provideEventExtraHandlerProvider.get(),
            releaseMainComponentImpl.analyticsProvider.get() as Analytics,
            hybridEventHostActivityComponentImpl.provideListingSortOptionsProvider.get(),
            releaseMainComponentImpl.navigator(),
        )
    })

    /**
     * Shared values are fetched once into locals so that the fragment fields and the dependency
     * bundles point to the same access code provider, scheduler factory and sort options. Host
     * providers are memoized, so repeated host get() calls also return one instance.
     */
    override fun inject(fragment: HybridMapboxUiEventFragment) {
        val host = hybridEventHostActivityComponentImpl
        val accessCodeProvider = host.provideAccessCodeProvider.get()
        val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        val listingSortOptions = host.provideListingSortOptionsProvider.get()
        fragment.accessCodeProvider = accessCodeProvider
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
        fragment.appIndexer = AppIndexerImpl(releaseMainComponentImpl.galroTroApplicationGraph.application)
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get() as AuthLoginController
        fragment.checkoutController = provideCheckoutControllerProvider.get()
        // The filters bundle and the fragment's own fields hold the same host instances, so state
        // changed through either one is seen by both.
        fragment.composeListingFiltersControllerDependencies = ComposeListingFiltersController.Dependencies(
            filtersController = host.provideListingFiltersControllerProvider.get(),
            accessCodeProvider = accessCodeProvider,
            rxSched = schedulerFactory,
            priceGraphController = host.providePriceGraphControllerProvider.get(),
            listingsPackagesController = host.provideListingsPackagesControllerProvider.get(),
            resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
            listingFiltersAnalytics = host.provideListingFiltersAnalyticsProvider.get(),
            listingSortOptions = listingSortOptions,
            eventAnalytics = host.provideEventAnalyticsProvider.get(),
        )
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.customTabsController = provideCustomTabsControllerProvider.get()
        fragment.eventActivityDeeplinkAccessCodeHelper = provideAccessCodeHelperProvider.get()
        fragment.eventAnalytics = host.provideEventAnalyticsProvider.get()
        fragment.eventExtraHandler = host.provideEventExtraHandlerProvider.get()
        // Reads promotions from the fragment state on each call; the result is null when
        // fragmentState is not a FragmentState or has no promotions.
        fragment.eventPromotionsTracker = EventPromotionsTrackerImpl(
            releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
        ) { (fragment.fragmentState as? HybridMapboxUiEventFragment.FragmentState)?.promotions }
        // A new no-op controller per injection; it holds nothing.
        fragment.eventPriceController = HybridEventHostActivityComponentImpl.NoOpEventPriceController()
        // filtersAnalytics and listingFiltersAnalytics receive the same memoized instance.
        fragment.filtersAnalytics = host.provideListingFiltersAnalyticsProvider.get()
        fragment.infoWindowHandler = host.provideEventInfoWindowHandlerProvider.get()
        fragment.listingFiltersAnalytics = host.provideListingFiltersAnalyticsProvider.get()
        fragment.listingFiltersController = host.provideListingFiltersControllerProvider.get()
        fragment.listingSortOptions = listingSortOptions
        fragment.listingToBucketMapper = host.provideListingToBucketMapperProvider.get()
        fragment.listingsPackagesController = host.provideListingsPackagesControllerProvider.get()
        // BaseGalroTroFragment's injected logger, which setListings and the map view log through
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        // Built per injection. host.releaseMainComponentImpl is the same root component this
        // fragment component was built with, so both services come from one default Retrofit
        // instance.
        fragment.loggedOutTracking = LoggedOutTrackingImpl(
            schedulerFactory,
            host.releaseMainComponentImpl.let { (it.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory.defaultFactory as RetrofitApiFactory }
                .retrofit.create(GalroTroApiServices.VenueService::class.java),
            (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).let { it.standardApiFactory.defaultFactory as RetrofitApiFactory }
                .retrofit.create(GalroTroApiServices.PerformerService::class.java),
            releaseMainComponentImpl.eventApi(),
        )
        fragment.mapDataController = host.provideMapDataControllerProvider.get()
        fragment.mapDebugController = host.provideMapDebugControllerProvider.get()
        fragment.mapModelConverter = host.provideMapModelConverterProvider.get()
        fragment.navigator = releaseMainComponentImpl.navigator()
        fragment.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        fragment.presaleAccessCodeDependencies = ComposeAccessCodeController.Dependencies(
            accessCodeProvider = accessCodeProvider,
            eventAnalytics = host.provideEventAnalyticsProvider.get(),
            packagesController = host.provideListingsPackagesControllerProvider.get(),
        )
        fragment.pricingHelper = host.providePricingHelperProvider.get()
        fragment.promotionsInteractor = host.provideEventPromotionsInteractorProvider.get()
        // A new prompt client per injection, built from the root API v2 service, analytics, the
        // scheduler factory, the crash reporter and the device info handler.
        fragment.promptClient = PromptClientImpl(
            releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get(),
            releaseMainComponentImpl.analyticsProvider.get() as Analytics,
            schedulerFactory,
            releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter,
            releaseMainComponentImpl.provideDeviceInfoHandlerProvider.get(),
        )
        fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.rxSchedulerFactory2 = schedulerFactory
        fragment.sevenpackClient = host.provideSevenpackClientProvider.get()
        fragment.trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandlerImpl
        fragment.unavailableListingsController = host.provideUnavailableListingsControllerProvider.get()
    }

    /**
     * The presales presenter uses the host's GalroTroAccessCodeProvider directly, so a code
     * handled in the sheet is the page's shared code.
     */
    override fun inject(fragment: PresalesBottomSheetFragment) {
        fragment.presenter = PresalesPresenterImpl(
            releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler,
            hybridEventHostActivityComponentImpl.galroTroAccessCodeProvider.get(),
        )
    }

    class Builder(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val hybridEventHostActivityComponentImpl: HybridEventHostActivityComponentImpl,
    ) : HybridMapboxEventFragmentComponent.Builder {
        /**
         * All three modules stay null until set, and build() requires every one of them.
         */
        private var accessCodeHelperModule: HybridMapboxEventAccessCodeHelperModule? = null
        private var checkoutModule: LegacyCheckoutModule? = null
        private var customTabsModule: HybridCustomTabsModule? = null

        override fun accessCodeHelperModule(module: HybridMapboxEventAccessCodeHelperModule): HybridMapboxEventFragmentComponent.Builder {
            accessCodeHelperModule = Preconditions.checkNotNull(module)
            return this
        }

        override fun checkoutModule(module: LegacyCheckoutModule): HybridMapboxEventFragmentComponent.Builder {
            checkoutModule = Preconditions.checkNotNull(module)
            return this
        }

        override fun customTabsModule(module: HybridCustomTabsModule): HybridMapboxEventFragmentComponent.Builder {
            customTabsModule = Preconditions.checkNotNull(module)
            return this
        }

        /**
         * Throws IllegalStateException naming the first missing module, checked in the order
         * shown.
         */
        override fun build(): HybridMapboxEventFragmentComponent {
            checkNotNull(accessCodeHelperModule) { "${HybridMapboxEventAccessCodeHelperModule::class.java.canonicalName} must be set" }
            checkNotNull(checkoutModule) { "${LegacyCheckoutModule::class.java.canonicalName} must be set" }
            checkNotNull(customTabsModule) { "${HybridCustomTabsModule::class.java.canonicalName} must be set" }
            return HybridMapboxEventFragmentComponentImpl(
                releaseMainComponentImpl,
                hybridEventHostActivityComponentImpl,
                accessCodeHelperModule!!,
                checkoutModule!!,
                customTabsModule!!,
            )
        }
    }
}
