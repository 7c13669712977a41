/*
 * Loads listings, venue config and map geometry for one event and publishes each result, with a
 * request state, through StateFlows that the public getters expose as Flows. Refresh calls only
 * write a timestamp into a request StateFlow. The coroutines started in init react to that
 * timestamp: they combine it with the access code, the query params or the event, fetch through
 * the repositories, and then write a state and a response. Further coroutines watch the published
 * responses to update debug timings and unavailable listings. Venue config and geometry are not
 * fetched until a refresh method has been called and the event has arrived.
 */
package com.galrotro.maps.mapbox

import android.annotation.SuppressLint
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.presentation.AccessCodeProvider
import com.galrotro.android.listings.presentation.UnavailableListingsController
import com.galrotro.api.model.request.RequestState
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.launch
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.MapDataDebugController
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.repository.MapDataRepository
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * Suppresses the lint check for ignored Rx return values; all Rx sources here are turned into
 * Flows and collected inside coroutines.
 */
@SuppressLint("CheckResult")
internal class MapDataControllerImpl(
    internal val sixpackClientId: String,
    requestDispatcher: IoDispatcher,
    publishDispatcher: MainDispatcher,
    internal val logger: Logger,
    private val eventSource: Single<Event>,
    private val queryParamsSource: Single<QueryParams>,
    private val accessCodeProvider: AccessCodeProvider,
    internal val unavailableListingsController: UnavailableListingsController,
    internal val market: String?,
    internal val debugController: MapDataDebugController,
    internal val listingsRepository: ListingsRepository,
    internal val mapDataRepository: MapDataRepository,
) : MapDataController {

    /**
     * Filled by the first init coroutine from eventSource; the venue config and geometry streams
     * wait for it to become non-null.
     */
    internal val eventResponse = MutableStateFlow<Event?>(null)
    /**
     * The request fields hold the time of the last refresh call. StateFlow drops a value equal to
     * its current one, so two calls in the same millisecond trigger one fetch.
     */
    private val listingRequest = MutableStateFlow<Long?>(null)
    internal val listingsRequestState = MutableStateFlow(RequestState.NONE)
    internal val listingsResponse = MutableStateFlow<ListingsResponse?>(null)
    internal val mapGeometryRequest = MutableStateFlow<Long?>(null)
    internal val mapGeometryRequestState = MutableStateFlow(RequestState.NONE)
    internal val mapGeometryResponse = MutableStateFlow<MapGeometryResponse?>(null)
    private val venueConfigRequest = MutableStateFlow<Long?>(null)
    internal val venueConfigRequestState = MutableStateFlow(RequestState.NONE)
    internal val venueConfigResponse = MutableStateFlow<VenueConfig?>(null)

    /**
     * Returns the injected Single itself, not the value stored in eventResponse.
     */
    override fun event(): Single<Event> {
        return eventSource
    }

    override fun listingRequestState(): Flow<RequestState> {
        return listingsRequestState
    }

    /**
     * filterNotNull hides the initial null; as a StateFlow it replays the latest response to each
     * new collector.
     */
    override fun listings(): Flow<ListingsResponse> {
        return listingsResponse
            .filterNotNull()
    }

    /**
     * The extra mapNotNull passes every value through, so this emits the same configs as
     * venueConfig().
     */
    override fun mapConfig(): Flow<VenueConfig> {
        return venueConfigResponse
            .filterNotNull()
            .mapNotNull { it }
    }

    override fun mapConfigRequestState(): Flow<RequestState> {
        return venueConfigRequestState
    }

    override fun mapGeometry(): Flow<MapGeometryResponse> {
        return mapGeometryResponse
            .filterNotNull()
    }

    override fun mapGeometryRequestState(): Flow<RequestState> {
        return mapGeometryRequestState
    }

    /**
     * There is no public method for the venue config tick, so it is set here directly.
     */
    override fun refreshAllData() {
        refreshListings()
        venueConfigRequest.value = System.currentTimeMillis()
        requestMapGeometry()
    }

    override fun refreshListings() {
        listingRequest.value = System.currentTimeMillis()
    }

    override fun requestMapGeometry() {
        mapGeometryRequest.value = System.currentTimeMillis()
    }

    override fun venueConfig(): Flow<VenueConfig> {
        return venueConfigResponse
            .filterNotNull()
    }

    /**
     * Every stream starts when the object is constructed and runs in coroutines started with the
     * launch helper.
     */
    init {

        /**
         * Stream 1: Event data
         */
        launch(requestDispatcher) {
            eventSource
                .toObservable()
                .asFlow()
                .collect { request ->
                    eventResponse.value = request
                }
        }

        /**
         * Stream 2: Listing requests and responses
         */
        launch(requestDispatcher) {
            // listingRequest starts as null and combine still emits that null. So the first fetch
            // runs as soon as both the access code and the query params have emitted, without any
            // refreshListings call. Afterwards, a new timestamp or a new access code fetches
            // again.
            combine(
                accessCodeProvider
                    .accessCode()
                    .asFlow(),
                queryParamsSource
                    .toObservable()
                    .asFlow(),
                listingRequest,
            ) { accessCode, queryParams, _ ->
                accessCode to queryParams
            }
                .onEach {
                    // Set before every fetch, so a collector sees LOADING between any two results.
                    listingsRequestState.value = RequestState.LOADING
                }
                .onEach {
                    debugController.clearDebugTimes()
                }
                .map { (accessCode, queryParams) ->
                    runCatching {
                        listingsRepository
                            .fetchListings(
                                accessCode = accessCode,
                                queryParams = queryParams,
                                market = market,
                            )
                    }
                }
                .map { result ->
                    // a failed request leaves the FAILED state and publishes nothing
                    result.getOrElse {
                        // Apart from the state, the exception is dropped. The null is skipped by
                        // the next onEach and removed by filterNotNull, so listingsResponse keeps
                        // its previous value.
                        listingsRequestState.value = RequestState.FAILED
                        null
                    }
                }
                .onEach { response ->
                    if (response == null) return@onEach

                    // Every error variant counts as empty, and so does a Success whose listing
                    // list is empty. For example, Success with 0 listings gives EMPTY_RESULT and
                    // with 3 listings gives SUCCESSFUL. Error variants are still published to
                    // listingsResponse below.
                    val isEmpty: Boolean = when (response) {
                        is ListingsResponse.AccessCodeError,
                        is ListingsResponse.EventNotFound,
                        is ListingsResponse.NoResults,
                        is ListingsResponse.NotAuthorized,
                        is ListingsResponse.PpoValidationError,
                        is ListingsResponse.ServerError,
                        -> true

                        is ListingsResponse.Success -> response.listings.listings.isEmpty()
                    }

                    if (isEmpty) {
                        listingsRequestState.value = RequestState.EMPTY_RESULT
                    } else {
                        listingsRequestState.value = RequestState.SUCCESSFUL
                    }
                }
                .filterNotNull()
                .onEach { response ->
                    listingsResponse.value = response
                }
                .collect { }
        }

        /**
         * Stream 3: Venue config requests and responses
         */
        launch(requestDispatcher) {
            // Emits only after both a refresh tick and the event are present, then again on each
            // new tick or event.
            venueConfigRequest
                .filterNotNull()
                .combine(eventResponse.filterNotNull()) { _, event -> event }
                .onEach {
                    venueConfigRequestState.value = RequestState.LOADING
                }
                .map { event ->
                    runCatching {
                        // The config is looked up by the slug of the venue of the event.
                        mapDataRepository
                            .fetchVenueConfig(
                                venueSlug = event.venue.slug
                            )
                    }
                }
                .map { result ->
                    result.getOrElse {
                        // A thrown exception leaves FAILED here and continues as null.
                        venueConfigRequestState.value = RequestState.FAILED
                        null
                    }
                }
                .map { response ->
                    when (response) {
                        is VenueConfigResponse.Success -> response.config
                        else -> null
                    }
                }
                .onEach { config ->
                    // a missing config after a completed request means there were no results
                    if (config != null) {
                        venueConfigRequestState.value = RequestState.SUCCESSFUL
                    } else if (venueConfigRequestState.value == RequestState.LOADING) {
                        // The LOADING check keeps a FAILED state from the exception branch. Only a
                        // completed response that is not Success turns LOADING into EMPTY_RESULT;
                        // in both cases nothing is published.
                        venueConfigRequestState.value = RequestState.EMPTY_RESULT
                    }
                }
                .filterNotNull()
                .onEach { config ->
                    venueConfigResponse.value = config
                }
                .collect { }
        }

        /**
         * Stream 4: Map geometry requests and responses
         */
        launch(requestDispatcher) {
            // Each pair of tick and event emits the value returned by fetchMapGeometry, which
            // flatMapLatest below collects as a Flow. A venue without an id is requested with -1.
            flow {
                combine(
                    mapGeometryRequest.filterNotNull(),
                    // event response to get the venue info
                    eventResponse.filterNotNull(),
                ) { _, event ->
                    event
                }
                    .collect {
                        emit(
                            mapDataRepository
                                .fetchMapGeometry(
                                    venueId = it.venue.id ?: -1
                                )
                        )
                    }
            }
                .onEach {
                    // Runs when a new geometry flow is emitted, before it is collected, so it also
                    // clears a FAILED from the previous request.
                    mapGeometryRequestState.value = RequestState.LOADING
                }
                .flatMapLatest { flow ->
                    flow
                        .catch { throwable ->
                            mapGeometryRequestState.value = RequestState.FAILED
                            // The inner flow's error is replaced by a server-error response so
                            // that subscribers still get a value. flatMapLatest cancels the
                            // previous inner flow when a newer request arrives.
                            emit(value = MapGeometryResponse.serverError())
                        }
                }
                .onEach { response ->
                    when (response) {
                        is MapGeometryResponse.NoResults -> mapGeometryRequestState.value =
                            RequestState.EMPTY_RESULT
                        else -> if (mapGeometryRequestState.value != RequestState.FAILED) {
                            // Skipped when the catch above already set FAILED, so the substituted
                            // server error keeps that state.
                            mapGeometryRequestState.value = RequestState.SUCCESSFUL
                        }
                    }

                    // Every response is published, including NoResults and the substituted server
                    // error.
                    mapGeometryResponse.value = response
                }
                .collect { }
        }

        /**
         * Stream 5: Listings Debug
         */
        launch(publishDispatcher) {
            // Runs on the publish dispatcher. The debug times are also cleared in the listings
            // stream before each fetch, and they are cleared again here before the new request
            // time is recorded.
            listingsResponse
                .filterNotNull()
                .collect {
                    debugController.clearDebugTimes()

                    (it as? ListingsResponse.Success)?.listings?.request_time?.let { time ->
                        debugController.listingsRequestTime(time)
                    }
                }
        }

        /**
         * Stream 6: Map Geometry Debug
         */
        launch(publishDispatcher) {
            mapGeometryResponse
                .filterNotNull()
                .collect {
                    // Records a time only for a Success whose geometry carries request_time; other
                    // responses just clear the times.
                    debugController.clearDebugTimes()

                    (it as? MapGeometryResponse.Success)?.geometry?.request_time?.let { time ->
                        debugController.geometryRequestTime(time)
                    }
                }
        }

        /**
         * Stream 7: Unavailable Listings
         */
        launch(publishDispatcher) {
            listingsResponse
                .filterNotNull()
                .collect { response ->
                    when (response) {
                        is ListingsResponse.Success -> {
                            // Only the first listing's uuid is passed, which is null when the
                            // Success has no listings.
                            unavailableListingsController
                                .loadUnavailableListings(
                                    uuid = response.listings.listings.firstOrNull()?.uuid,
                                )
                        }
                        else -> Unit
                    }
                }
        }
    }

    companion object
}
