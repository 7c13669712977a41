/*
 * Builds the per-activity object graph for the general admission event screen. Each field wraps
 * one numbered SwitchingProvider in a DoubleCheck. The SwitchingProvider builds the object for its
 * id from sibling providers of this component or from the parent application-level component.
 * Since DoubleCheck caches the first result, each binding is created at most once per component
 * and every consumer gets the same instance. Nothing is built while the component is constructed,
 * because only a get() call runs a branch and that call then pulls in its whole dependency chain.
 * So field order does not need to follow dependency order, and child components made here resolve
 * through the same cached providers.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.analytics.attribution.AttributionParamsConverter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dagger.modules.GAEventActivityModule
import com.galrotro.android.dagger.modules.GAEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.GAEventActivityComponent
import com.galrotro.android.dagger.subcomponents.GAEventActivityInstanceComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.bundles.ListingsFiltersModule
import com.galrotro.android.event.dagger.PresalesBottomSheetComponent
import com.galrotro.android.event.ga.GeneralAdmissionEventExtraHandler
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingSeatTypesController
import com.galrotro.android.listings.core.ListingSeatTypesControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.core.repository.QuantityFilterRepository
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.GaListingsDataController
import com.galrotro.event.data.GaListingsDataControllerImpl
import com.galrotro.event.data.api.galrotro.EventPromotionsApi
import com.galrotro.event.di.EventPromotionsModule
import com.galrotro.event.di.EventPromotionsModule_EventPromotionsApiFactory
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.pricegraph.HistogramHelper
import com.galrotro.pricegraph.PriceGraphControllerImpl
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.repository.PricingPreferenceRepository

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleJust

import java.util.HashMap
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asObservable

/**
 * Holds the parent component references and the module instances passed at creation.
 * SwitchingProvider reads these modules for values such as the intent, the attribution flag, the
 * event and the promotions API factory method.
 */
internal class `DaggerReleaseMainComponent$GAEventActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val gAEventActivityModule: GAEventActivityModule,
    @JvmField val gAEventExtraHandlerModule: GAEventExtraHandlerModule,
    @JvmField val listingsFiltersModule: ListingsFiltersModule,
    @JvmField val eventPromotionsModule: EventPromotionsModule
) : GAEventActivityComponent {

  /**
   * Self reference passed to the child factory and child component so they can reach this
   * component's cached providers.
   */
  @JvmField
  val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl` = this

  /**
   * Cached ComponentScope (id 0). componentScope(), the filters controller (id 6) and the filters
   * analytics (id 12) all receive this one instance.
   */
  @JvmField
  val provideComponentScopeProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 0))

  /**
   * Access code provider (id 1), shared by the listings data controller (id 3) and the packages
   * controller (id 7).
   */
  @JvmField
  val galroTroAccessCodeProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 1))

  /**
   * Extra handler built from the intent (id 4). Ids 3, 6 and 13 each call event() on this single
   * cached handler.
   */
  @JvmField
  val provideEventExtraHandlerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 4))

  /**
   * Currency holder (id 5), injected only into the listings data controller.
   */
  @JvmField
  val provideEventCurrencyHolderProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 5))

  /**
   * Listings data controller (id 3). Ids 2, 6 and 13 all read it through this provider, so they
   * share one GaListingsDataControllerImpl.
   */
  @JvmField
  val provideGaListingsDataControllerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 3))

  /**
   * Id 2 builds nothing of its own and returns what provideGaListingsDataControllerProvider holds,
   * so both providers yield the same object.
   */
  @JvmField
  val provideListingDataControllerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 2))

  /**
   * Packages controller (id 7), built from the shared access code provider and the parent's
   * network status service.
   */
  @JvmField
  val provideListingsPackagesControllerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 7))

  /**
   * Seat types controller (id 8), which has no dependencies and is shared with the filters
   * controller.
   */
  @JvmField
  val provideListingSeatTypesControllerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 8))

  /**
   * Filters controller (id 6). A first get() resolves ids 3, 7, 8, 4 and 0 with their own
   * dependencies before the controller is constructed.
   */
  @JvmField
  val provideListingFiltersControllerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 6))

  /**
   * Promotions API (id 10), created once and reused by the interactor in id 9.
   */
  @JvmField
  val eventPromotionsApiProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 10))

  /**
   * Yields an EventPromotionsInteractorImpl (id 9). The tracker in id 11 casts it to that concrete
   * type to read its promotions.
   */
  @JvmField
  val provideEventPromotionsPresenterProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 9))

  /**
   * Promotions tracker (id 11). Resolving it also creates the interactor and the API if they are
   * not cached yet.
   */
  @JvmField
  val provideEventPromotionsTrackerProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 11))

  /**
   * Filters analytics (id 12), which depends on the cached filters controller and scope.
   */
  @JvmField
  val provideListingFiltersAnalyticsProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 12))

  /**
   * Price graph controller (id 13), which depends on the cached handler, data controller and
   * filters controller.
   */
  @JvmField
  val provideListingDataControllerDelegateProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, this, 13))

  /**
   * Returns the cached scope, so repeated calls give the same ComponentScope for the life of this
   * component.
   */
  override fun componentScope(): ComponentScope = provideComponentScopeProvider.get() as ComponentScope

  /**
   * Returns a fresh factory on each call. Every instance component it makes has this component as
   * parent and so sees the same cached bindings.
   */
  override fun gaEventActivityInstanceComponentBuilder(): GAEventActivityInstanceComponent.Factory {
    return `DaggerReleaseMainComponent$GAEventActivityInstanceComponentFactory`(
        releaseMainComponentImpl,
        activityComponentImpl,
        gAEventActivityComponentImpl
    )
  }

  /**
   * Creates a new presales child component on every call, linked to this component and its
   * parents.
   */
  override fun newPresalesComponent(): PresalesBottomSheetComponent {
    return DaggerReleaseMainComponent.PresalesBottomSheetComponentImpl(
        releaseMainComponentImpl,
        activityComponentImpl,
        gAEventActivityComponentImpl
    )
  }

  // Builds the binding that belongs to the given provider id.
  private class SwitchingProvider<T>(
      @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
      @JvmField val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`,
      id: Int
  ) : Provider<T> {

    /**
     * Stored as a Byte because ids 0 to 13 fit in one. get() widens it back to Int for dispatch.
     */
    @JvmField
    val id: Byte = id.toByte()

    /**
     * DoubleCheck synchronizes and caches around this method, so each id's branch runs once per
     * component. For example, a first get() on the filters analytics provider runs branch 12.
     * Branch 12 enters branch 6, which enters 3 and from there 4, 1 and 5, then 7, 8 and 0. Any
     * later request for these ids returns the cached objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Dispatches on the id. An id outside 0 to 13 falls through to the AssertionError branch.
      val result: Any = when (id.toInt()) {
        0 -> ComponentScope()
        1 -> {
          val promoCodeRepository: PromoCodeRepositoryImpl = releaseMainComponentImpl.promoCodeRepositoryImpl()
          val mainDispatcher: MainDispatcher =
              (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).mainDispatcher
          // Throws a NullPointerException at build time if the application graph exposes a null
          // dispatcher, so null never reaches the constructor.
          Preconditions.checkNotNullFromComponent(mainDispatcher)
          GalroTroAccessCodeProvider(promoCodeRepository, mainDispatcher)
        }
        2 -> {
          val gAEventActivityModule = gAEventActivityComponentImpl.gAEventActivityModule
          val controller =
              gAEventActivityComponentImpl.provideGaListingsDataControllerProvider.get() as GaListingsDataController
          // Hands back the instance cached for id 3 unchanged.
          controller
        }
        3 -> {
          val gAEventActivityModule = gAEventActivityComponentImpl.gAEventActivityModule
          val galroTroApplicationGraph =
              releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
          val deviceUserIdLogic =
              galroTroApplicationGraph.provideGetDeviceUserIdLogicProvider.value as GetDeviceUserIdLogic
          // Each dependency taken from the application graph is checked for null right after it is
          // read, before any constructor gets it.
          Preconditions.checkNotNullFromComponent(deviceUserIdLogic)
          val listingsRepository =
              galroTroApplicationGraph.provideListingsRepositoryProvider.value as ListingsRepository
          Preconditions.checkNotNullFromComponent(listingsRepository)
          val handler = gAEventActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
          val converter =
              releaseMainComponentImpl.provideAttributionParamsConverterProvider.get() as AttributionParamsConverter
          val accessCodeProvider =
              gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
          val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
          val unavailableListingsRepository =
              releaseMainComponentImpl.unavailableListingsRepositoryImplProvider.get() as UnavailableListingsRepository
          val ioDispatcher: IoDispatcher = galroTroApplicationGraph.ioDispatcher
          Preconditions.checkNotNullFromComponent(ioDispatcher)
          val mainDispatcher: MainDispatcher = galroTroApplicationGraph.mainDispatcher
          Preconditions.checkNotNullFromComponent(mainDispatcher)
          val priceDisplayHelper: PriceDisplayHelper = galroTroApplicationGraph.priceDisplayHelper
          Preconditions.checkNotNullFromComponent(priceDisplayHelper)
          val currencyHolder =
              gAEventActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder
          // Attribution params are only resolved when the screen needs them.
          val attributionParams: Single<Map<String, String?>> = if (gAEventActivityModule.requiresAttribution) {
            // SingleDefer delays the conversion until subscription and runs it again on every
            // subscription, so no conversion happens while the graph is built.
            SingleDefer(Callable { converter.attributionParamsQueryMap().map { params -> params.mapValues { it.value?.toString() } } })
          } else {
            // Without attribution, an empty map is emitted, so the controller gets a Single in
            // both cases. The other branch turns each value into a string with toString and keeps
            // nulls, so a value 5 becomes "5" and a null value stays null.
            Single.just<Map<String, String?>>(HashMap(0))
          }
          // event() is called once, while the controller is built, and that result is what the
          // controller keeps.
          val event = handler.event()
          // Builds the controller from the dependencies gathered above. Its listings stream is
          // later read by the filters controller in id 6.
          GaListingsDataControllerImpl(
              listingsRepository,
              deviceUserIdLogic,
              ioDispatcher,
              mainDispatcher,
              logger,
              event,
              attributionParams,
              accessCodeProvider,
              unavailableListingsRepository,
              priceDisplayHelper,
              currencyHolder
          )
        }
        4 -> {
          val gAEventExtraHandlerModule = gAEventActivityComponentImpl.gAEventExtraHandlerModule
          // The handler wraps the intent held by the extra handler module, and ids 3, 6 and 13
          // take the event from it.
          GeneralAdmissionEventExtraHandler(gAEventExtraHandlerModule.intent)
        }
        5 -> {
          val gAEventActivityModule = gAEventActivityComponentImpl.gAEventActivityModule
          // A new empty holder. It is shared only through the cache of its provider.
          EventCurrencyHolder()
        }
        6 -> {
          val gAEventActivityModule = gAEventActivityComponentImpl.gAEventActivityModule
          val dataController =
              gAEventActivityComponentImpl.provideGaListingsDataControllerProvider.get() as GaListingsDataController
          val defaultEventUserPreferences: EventUserPreferences = releaseMainComponentImpl.defaultEventUserPreferences
          val galroTroApplicationGraph =
              releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
          val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic =
              galroTroApplicationGraph.getListingDisplayPriceForEventLogic
          // Checked for null here, and again by id 13, which reads the same value from the
          // application graph.
          Preconditions.checkNotNullFromComponent(getListingDisplayPriceForEventLogic)
          val pinningController =
              releaseMainComponentImpl.promoCodeEligiblePinningControllerImplProvider.get() as PromoCodeEligiblePinningController
          val computationScheduler = releaseMainComponentImpl.provideComputationsScheduler2Provider.get() as Scheduler
          val mainScheduler = releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler
          val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
          val packagesController =
              gAEventActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController
          val seatTypesController =
              gAEventActivityComponentImpl.provideListingSeatTypesControllerProvider.get() as ListingSeatTypesController
          val handler = gAEventActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
          val pricingPreferenceRepository =
              releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as PricingPreferenceRepository
          val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl =
              galroTroApplicationGraph.getDefaultPricingOptionLogic
          val quantityFilterRepository =
              galroTroApplicationGraph.provideQuantityFilterRepositoryProvider.value as QuantityFilterRepository
          // The quantity filter repository and IO dispatcher are checked for null before they
          // reach the filters controller.
          Preconditions.checkNotNullFromComponent(quantityFilterRepository)
          val ioDispatcher: IoDispatcher = galroTroApplicationGraph.ioDispatcher
          Preconditions.checkNotNullFromComponent(ioDispatcher)
          // Created directly and not cached, so this filters controller has its own badge logic
          // instance.
          val marketIntelBadgesLogic = DetermineMarketIntelBadgesLogic()
          // The same scope returned by componentScope() and given to the filters analytics.
          val scope = gAEventActivityComponentImpl.provideComponentScopeProvider.get() as ComponentScope
          // The cast requires id 3 to keep returning GaListingsDataControllerImpl. The listings
          // flow is turned into an RxJava 2 Observable with kotlinx.coroutines.rx2 so the filters
          // controller can take it as an Observable.
          val listings = (dataController as GaListingsDataControllerImpl).listings().asObservable()
          val event = handler.event()
          // The two false flags and flowOf(null) are fixed for this screen. flowOf(null) emits one
          // null and then completes.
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
              false,
              false,
              marketIntelBadgesLogic,
              flowOf(null),
              scope
          )
        }
        7 -> {
          val listingsFiltersModule = gAEventActivityComponentImpl.listingsFiltersModule
          val accessCodeProvider =
              gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
          val networkStatusService =
              releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService
          // Shares the access code provider instance with the listings data controller from id 3.
          ListingsPackagesControllerImpl(accessCodeProvider, networkStatusService)
        }
        8 -> {
          val listingsFiltersModule = gAEventActivityComponentImpl.listingsFiltersModule
          // Has no constructor arguments, and one instance per component is kept by its provider.
          ListingSeatTypesControllerImpl()
        }
        9 -> {
          val eventPromotionsModule = gAEventActivityComponentImpl.eventPromotionsModule
          val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
          val api = gAEventActivityComponentImpl.eventPromotionsApiProvider.get() as EventPromotionsApi
          val networkStatusService =
              releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService
          // Takes the API from id 10, so a first resolve of the interactor also creates the API.
          EventPromotionsInteractorImpl(schedulerFactory, api, networkStatusService)
        }
        10 -> {
          val eventPromotionsModule = gAEventActivityComponentImpl.eventPromotionsModule
          val standardApiFactory: SgApiFactory.Standard =
              (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).standardApiFactory
          // Null check on the standard API factory before it is handed to the module's factory
          // method.
          Preconditions.checkNotNullFromComponent(standardApiFactory)
          // Delegates construction to the module's factory method, passing the module instance and
          // the standard API factory.
          EventPromotionsModule_EventPromotionsApiFactory.eventPromotionsApi(eventPromotionsModule, standardApiFactory)
        }
        11 -> {
          val eventPromotionsModule = gAEventActivityComponentImpl.eventPromotionsModule
          // The analytics provider is cast to ActionTracker here and to Analytics in id 12, so the
          // object it supplies must implement both.
          val tracker = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
          val interactor =
              gAEventActivityComponentImpl.provideEventPromotionsPresenterProvider.get() as EventPromotionsInteractorImpl
          // The lambda reads interactor.promotions each time the tracker invokes it, not once
          // here, so the tracker sees the interactor's current value.
          EventPromotionsTrackerImpl(tracker) { interactor.promotions }
        }
        12 -> {
          val gAEventActivityModule = gAEventActivityComponentImpl.gAEventActivityModule
          val filtersController =
              gAEventActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController
          val analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
          val scope = gAEventActivityComponentImpl.provideComponentScopeProvider.get() as ComponentScope
          // This event comes from the module, not from the intent handler used by ids 3, 6 and 13.
          // SingleJust captures the value present when the analytics object is built.
          val event = SingleJust(gAEventActivityModule.event)
          // Gets the filters controller cached for id 6 and the scope cached for id 0, the same
          // instances the rest of this component uses.
          GaListingFiltersAnalytics(event, filtersController, analytics, scope)
        }
        13 -> {
          val handler = gAEventActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler
          val dataController =
              gAEventActivityComponentImpl.provideGaListingsDataControllerProvider.get() as GaListingsDataController
          val filtersController =
              gAEventActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController
          val histogramHelper = releaseMainComponentImpl.provideHistogramHelperProvider.get() as HistogramHelper
          val mainScheduler = releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler
          val getListingDisplayPriceForEventLogic: GetListingDisplayPriceForEventLogic =
              (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                  .getListingDisplayPriceForEventLogic
          Preconditions.checkNotNullFromComponent(getListingDisplayPriceForEventLogic)
          val crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
          // Reads the event from the shared handler once, at construction, as ids 3 and 6 do.
          val event = handler.event()
          // Shares the data controller and filters controller instances with the other bindings,
          // so the price graph works on the same objects as the filters screen.
          PriceGraphControllerImpl(
              event,
              dataController,
              filtersController,
              histogramHelper,
              mainScheduler,
              getListingDisplayPriceForEventLogic,
              crashReporter
          )
        }
        else -> throw AssertionError(id)
      }
      // Unchecked cast to T. The fields hold Provider<Any>, so each caller casts the result again
      // to the type it needs.
      return result as T
    }
  }
}
