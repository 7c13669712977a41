/*
 * Turns three trigger methods into three fetch pipelines, for listings, venue config and map
 * geometry, and caches each latest result in a relay that callers observe. Each trigger pushes a
 * timestamp into a PublishRelay. The pipelines built in init gather their inputs, make the network
 * call on the work scheduler and publish on the main scheduler. Geometry fetches start from the
 * venue config that the config pipeline publishes. Each pipeline records PENDING, IN_FLIGHT,
 * COMPLETE or ERROR, and it logs and swallows failures so that retry() can trigger it again.
 */
package com.galrotro.maps.mapbox

import android.annotation.SuppressLint
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.listing.AccessCodeProvider
import com.galrotro.maps.LegacyGalroTroApiListings
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.LegacyMapDataController
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

/**
 * The subscriptions made in init drop their Disposable, which is what this lint suppression
 * allows.
 */
@SuppressLint("CheckResult")
class LegacyMapboxMapDataController(
    listingsApi: LegacyGalroTroApiListings,
    mapsApi: GalroTroApiMaps,
    sevenpackClientId: Observable<String>,
    apiV2: GalroTroApiV2,
    workScheduler: Scheduler,
    mainScheduler: Scheduler,
    logger: Logger,
    eventSource: Single<Event>,
    queryParamsSource: Single<MutableMap<String, String>>,
    accessCodeProvider: AccessCodeProvider
) : LegacyMapDataController {

    /**
     * Replays the last event, and the pipelines read it with take(1), so listings and config
     * fetches wait until eventSource has emitted.
     */
    private val eventResponse = BehaviorRelay.create<Event>()
    private val listingsResponse = BehaviorRelay.create<LegacyListingsResponseMeta>()
    /**
     * Holds only configs that passed the style URL check in init; the geometry pipeline and
     * mapConfig() both read from it.
     */
    private val venueConfigResponse = BehaviorRelay.create<VenueConfig>()

    /**
     * Returns the BehaviorRelay itself, so a new subscriber gets the cached listings at once.
     */
    override fun legacyListings(): Observable<LegacyListingsResponseMeta> = this.listingsResponse

    private val listingsApi: LegacyGalroTroApiListings = listingsApi
    private val mapsApi: GalroTroApiMaps = mapsApi
    private val apiV2: GalroTroApiV2 = apiV2
    private val sevenpackClientId = sevenpackClientId
    private val logger: Logger = logger
    private val queryParamsSource: Single<MutableMap<String, String>> = queryParamsSource
    private val accessCodeProvider: AccessCodeProvider = accessCodeProvider

    /**
     * These are written from the trigger thread and from the work thread, and retry() reads their
     * current value synchronously.
     */
    private val listingsRequestStatePrivate = BehaviorRelay.create<RequestState>()
    private val venueConfigRequestStatePrivate = BehaviorRelay.create<RequestState>()
    private val mapGeometryRequestStatePrivate = BehaviorRelay.create<RequestState>()

    /**
     * Each timestamp only triggers a request, and the map or flatMap steps downstream discard its
     * value.
     */
    private val listingsRequestsRelay: PublishRelay<Long> = PublishRelay.create()
    private val venueConfigRequestsRelay: PublishRelay<Long> = PublishRelay.create()
    private val mapGeometryRequestsRelay: PublishRelay<Long> = PublishRelay.create()
    private val mapGeometryResponseRelay: BehaviorRelay<MapGeometryResponse> = BehaviorRelay.create()
    /**
     * Copies of the private states, delivered on mainScheduler for the public accessors.
     */
    private val listingsRequestsState: BehaviorRelay<RequestState> = BehaviorRelay.create()
    private val venueConfigRequestsState: BehaviorRelay<RequestState> = BehaviorRelay.create()
    private val mapGeometryRequestsState: BehaviorRelay<RequestState> = BehaviorRelay.create()

    init {
        // event response
        eventSource.subscribe(eventResponse)

        //listings response
        Flowable.combineLatest(
            listingsRequestsRelay.toFlowable(BackpressureStrategy.LATEST),
            accessCodeProvider.accessCode().toFlowable(BackpressureStrategy.LATEST),
            BiFunction<Long, Option<AppliedCode>, Pair<Long, Option<AppliedCode>>> { request, code ->
                Pair(request, code)
            }
        )
            .doOnNext {
                // combineLatest also emits when the access code changes, so after the first
                // refreshListings a new code alone starts a refetch.
                listingsRequestStatePrivate.accept(RequestState.PENDING)
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .map { (_, code) -> code }
            .switchMap { accessCode ->
                Single.zip(
                    eventResponse
                        .take(1)
                        .map { it.id }
                        .singleOrError(),
                    queryParamsSource,
                    Single.just(accessCode),
                    sevenpackClientId
                        .take(1)
                        .singleOrError(),
                    Function4<Long, MutableMap<String, String>, Option<AppliedCode>, String,
                            Tuple4<Long, MutableMap<String, String>, Option<AppliedCode>, String>> { eventId, queryParams, code, clientId ->
                        Tuple4(eventId, queryParams, code, clientId)
                    }
                )
                    .toFlowable()
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .doOnNext {
                // The earlier switchMap drops an input-gathering zip that is still pending when a
                // newer trigger or code arrives, so only the latest inputs reach this point.
                listingsRequestStatePrivate.accept(RequestState.IN_FLIGHT)
            }
            .switchMap { (eventId, queryParams, codeOption, sevenpackId) ->
                val code = when (codeOption) {
                    is None -> null
                    is Some -> codeOption.t.code
                }
                // switchMap cancels an unfinished call when newer inputs arrive, so only the
                // latest response is published. A cancelled call never sets COMPLETE or ERROR.
                this.listingsApi.legacyListings(
                    sevenpackId,
                    eventId,
                    queryParams,
                    code
                )
                    .toFlowable()
                    .doOnNext {
                        // Set on the work thread, before the response is handed to the main
                        // thread.
                        listingsRequestStatePrivate.accept(RequestState.COMPLETE)
                    }
                    .doOnError { throwable ->
                        listingsRequestStatePrivate.accept(RequestState.ERROR)
                        // After logging, onErrorResumeNext ends only this inner call, so the outer
                        // pipeline keeps listening for later triggers.
                        logger.e(
                            "MapboxMapDataController",
                            "Error fetching listings: ",
                            throwable
                        )
                    }
                    .onErrorResumeNext(Flowable.empty())
            }
            .onBackpressureLatest()
            .observeOn(mainScheduler)
            .doOnNext(
                listingsResponse
            )
            .subscribe()

        // venue config response
        venueConfigRequestsRelay.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                // PENDING is set on the thread that called requestMapConfig.
                venueConfigRequestStatePrivate.accept(RequestState.PENDING)
            }
            .observeOn(workScheduler)
            .doOnNext {
                // This uses flatMap rather than switchMap, so overlapping requests all run and can
                // publish in any order.
                venueConfigRequestStatePrivate.accept(RequestState.IN_FLIGHT)
            }
            .flatMap { eventResponse.take(1).toFlowable(BackpressureStrategy.LATEST) }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .flatMap { event ->
                apiV2
                    .apiService
                    .venueConfig(event.id, null)
                    .toFlowable()
                    .doOnNext {
                        // Set before the config list is checked below, so a response that is
                        // dropped goes from COMPLETE to ERROR.
                        venueConfigRequestStatePrivate.accept(RequestState.COMPLETE)
                    }
                    .doOnError { throwable ->
                        venueConfigRequestStatePrivate.accept(RequestState.ERROR)
                        // The error is swallowed, so the config pipeline stays subscribed for
                        // later requests.
                        logger.e(
                            "MapboxMapDataController",
                            "Error fetching venue config: ",
                            throwable
                        )
                    }
                    .onErrorResumeNext(Flowable.empty())
                    .map { it.configs.orEmpty() }
                    .flatMap { configs ->
                        if (configs.isNotEmpty()) {
                            // Only the first config in the list is used.
                            val venueConfig = configs[0]
                            // For example, vector "" with raster null is dropped, while vector "a"
                            // with raster null passes.
                            if (venueConfig.mapConfig?.sources?.mapboxgl?.styleUrls?.vector.isNullOrEmpty() && venueConfig.mapConfig?.sources?.mapboxgl?.styleUrls?.raster.isNullOrEmpty()) {
                                // a config without any mapbox style url is dropped and reported as an error
                                Flowable.empty<VenueConfig>()
                                    .doOnTerminate {
                                        venueConfigRequestStatePrivate.accept(RequestState.ERROR)
                                    }
                            } else {
                                Flowable.just(venueConfig)
                            }
                        } else {
                            // An empty or null configs list ends with ERROR in the same way.
                            Flowable.empty<VenueConfig>()
                                .doOnTerminate {
                                    venueConfigRequestStatePrivate.accept(RequestState.ERROR)
                                }
                        }
                    }
            }
            .onBackpressureLatest()
            .observeOn(mainScheduler)
            .doOnNext(venueConfigResponse)
            .subscribe()

        // map geometry response
        mapGeometryRequestsRelay.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                // PENDING is set even when no venue config has been published yet; the fetch then
                // waits for one.
                mapGeometryRequestStatePrivate.accept(RequestState.PENDING)
            }
            .flatMap {
                // This has no take(1), so the inner stream stays subscribed. The cached config and
                // every later published config each start another geometry fetch. A null mapConfig
                // makes !! throw, which ends this inner stream with ERROR.
                venueConfigResponse
                    .map { it.mapConfig!! }
                    .toFlowable(BackpressureStrategy.LATEST)
                    .doOnError { throwable: Throwable ->
                        mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
                        logger.e(
                            "MapboxMapDataController",
                            "Error getting venue config for map geometry: ",
                            throwable
                        )
                    }
                    .onErrorResumeNext(Flowable.empty())
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .doOnNext {
                // IN_FLIGHT is set once a config has arrived, on the work thread.
                mapGeometryRequestStatePrivate.accept(RequestState.IN_FLIGHT)
            }
            .flatMap { config ->
                val url = config.sources?.raster?.mapDataUrls?.retina ?: ""
                // The response is cast to MapGeometryResponse. Errors are logged and swallowed, so
                // later configs still lead to fetches.
                mapsApi.mapByUrl(url)
                    .map { it as MapGeometryResponse }
                    .toFlowable()
                    .doOnNext {
                        mapGeometryRequestStatePrivate.accept(RequestState.COMPLETE)
                    }
                    .doOnError { throwable ->
                        mapGeometryRequestStatePrivate.accept(RequestState.ERROR)
                        logger.e(
                            "MapboxMapDataController",
                            "Error fetching map geometry: ",
                            throwable
                        )
                    }
                    .onErrorResumeNext(Flowable.empty<MapGeometryResponse>())
            }
            .onBackpressureLatest()
            .observeOn(mainScheduler)
            .doOnNext(mapGeometryResponseRelay)
            .subscribe()

        // response states
        listingsRequestStatePrivate.observeOn(mainScheduler)
            .subscribe(listingsRequestsState)
        // A BehaviorRelay replays its latest value, so a state set before this subscription still
        // reaches the public copy.
        venueConfigRequestStatePrivate.observeOn(mainScheduler)
            .subscribe(venueConfigRequestsState)
        mapGeometryRequestStatePrivate.observeOn(mainScheduler)
            .subscribe(mapGeometryRequestsState)
    }

    override fun venueConfig(): Observable<VenueConfig> = venueConfigResponse

    /**
     * Throws inside map when a cached config has no mapConfig, which ends only that subscriber's
     * stream.
     */
    override fun mapConfig(): Observable<MapConfig> = venueConfigResponse.map { it.mapConfig!! }

    override fun mapGeometry(): Observable<MapGeometryResponse> = mapGeometryResponseRelay

    override fun listingRequestState(): Observable<RequestState> = listingsRequestsState

    override fun mapConfigRequestState(): Observable<RequestState> = venueConfigRequestsState

    override fun mapGeometryRequestState(): Observable<RequestState> = mapGeometryRequestsState

    override fun refreshListings() {
        // The timestamp is only a trigger, so two calls in the same millisecond still give two
        // requests.
        listingsRequestsRelay.accept(System.currentTimeMillis())
    }

    override fun requestMapConfig() {
        venueConfigRequestsRelay.accept(System.currentTimeMillis())
    }

    override fun requestMapGeometry() {
        mapGeometryRequestsRelay.accept(System.currentTimeMillis())
    }

    /**
     * Geometry waits for the venue config requested here, so it is fetched once that config is
     * published.
     */
    override fun refreshAllData() {
        // The listings fetch does not depend on the other two, so the order matters only for
        // config and geometry.
        refreshListings()
        requestMapConfig()
        requestMapGeometry()
    }

    /**
     * Retries only the requests whose last attempt failed.
     */
    override fun retry() {
        // The private relays are null before the first request, so those pipelines are skipped.
        // They hold state set on the work thread, which can be newer than the main-thread copies.
        if (listingsRequestStatePrivate.value == RequestState.ERROR) refreshListings()
        if (venueConfigRequestStatePrivate.value == RequestState.ERROR) requestMapConfig()
        if (mapGeometryRequestStatePrivate.value == RequestState.ERROR) requestMapGeometry()
    }
}
