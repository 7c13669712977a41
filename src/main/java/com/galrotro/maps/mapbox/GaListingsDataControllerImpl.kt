/*
 * Fetches listings for an event and republishes the results as state flows. The init block copies
 * the single event into a state flow. It then combines a refresh timestamp, that event, the query
 * params and the access code. Each combined emission moves the request state forward, calls the
 * repository and, on success, clears unavailable listings and publishes the state and the response
 * on the main dispatcher. Callers observe listingRequestState() and listings(), and calling
 * refreshListings() writes a new timestamp that re-runs the fetch.
 */
package com.galrotro.maps.mapbox

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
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
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class GaListingsDataControllerImpl(
    private val listingsRepository: ListingsRepository,
    private val sixpackClientId: String,
    requestDispatcher: IoDispatcher,
    private val publishDispatcher: MainDispatcher,
    private val logger: Logger,
    eventSource: Single<Event>,
    private val queryParamsSource: Single<Map<String, String>>,
    private val accessCodeProvider: AccessCodeProvider,
    private val unavailableListingsController: UnavailableListingsController,
) : GaListingsDataController {

    private companion object {
        const val TAG = "GaListingsDataController"
    }

    /**
     * Stays null until the event source emits, so the filterNotNull in the combine holds back
     * every fetch until then.
     */
    private val eventResponse: MutableStateFlow<Event?> = MutableStateFlow(null)
    /**
     * A StateFlow drops values equal to the current one, so two refreshes in the same millisecond
     * cause only one fetch.
     */
    private val listingRequest: MutableStateFlow<Long?> = MutableStateFlow(null) // needed to be able to manually update
    /**
     * Starts at NONE. Each fetch moves it through PENDING and IN_FLIGHT, then to COMPLETE or
     * ERROR.
     */
    private val listingsRequestState: MutableStateFlow<RequestState> = MutableStateFlow(RequestState.NONE)
    /**
     * Stays null until the first successful fetch. listings() filters out null, so subscribers
     * only ever get real responses.
     */
    private val listingsResponse: MutableStateFlow<ListingsResponse?> = MutableStateFlow(null)

    override fun listingRequestState(): Flow<RequestState> {
        return listingsRequestState
    }

    override fun listings(): Flow<ListingsResponse> {
        return listingsResponse.filterNotNull()
    }

    override fun refreshAllData() {
        refreshListings()
    }

    override fun refreshListings() {
        // Writing the current time makes listingRequest emit a new value, which the combine in
        // init turns into a new fetch.
        listingRequest.value = System.currentTimeMillis()
    }

    init {
        // eventSource is a Single, so this collector stores one event and then completes.
        requestDispatcher.launch {
            eventSource
                .toObservable()
                .asFlow()
                .collect { eventResponse.value = it }
        }

        requestDispatcher.launch {
            // Nothing is fetched until the event, the query params and the access code have each
            // emitted once. After that, a refresh or a new access code triggers a new fetch.
            combine(
                listingRequest,
                eventResponse.filterNotNull(),
                queryParamsSource.toObservable().asFlow(),
                accessCodeProvider.accessCode().asFlow(),
            ) { _, _, queryParams, accessCode -> queryParams to accessCode }
                .onEach { listingsRequestState.value = RequestState.PENDING }
                .onEach { listingsRequestState.value = RequestState.IN_FLIGHT }
                .map { (queryParams, accessCode) ->
                    val id = eventResponse.value?.id ?: 0L
                    // Some unwraps to its code, and None passes null to the repository as the
                    // access code.
                    val code = when (accessCode) {
                        is None -> null
                        is Some -> accessCode.t.code
                    }
                    val listingsEither = listingsRepository.getListings(
                        eventId = id,
                        sixpackClientId = sixpackClientId,
                        queryParam = queryParams,
                        accessCode = code,
                        encryptionParams = null,
                    )

                    when (listingsEither) {
                        is Either.Right -> listingsEither.b
                        is Either.Left -> {
                            // The null returned here is dropped by filterNotNull, so
                            // listingsResponse keeps its previous value. clearUnavailableListings
                            // still runs for this failed fetch.
                            listingsRequestState.value = RequestState.ERROR
                            logger.e(tag = TAG, message = "Error fetching listings: ", e = listingsEither.a)
                            null
                        }
                    }
                }
                .onEach { unavailableListingsController.clearUnavailableListings() }
                .filterNotNull()
                .onEach {
                    // publish the results on the main dispatcher
                    withContext(publishDispatcher) {
                        // Both values are set together on publishDispatcher, so observers on that
                        // dispatcher see COMPLETE alongside the new response.
                        listingsRequestState.value = RequestState.COMPLETE
                        listingsResponse.value = it
                    }
                }
                .collect()
        }
    }
}
