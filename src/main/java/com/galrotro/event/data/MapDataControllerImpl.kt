package com.galrotro.event.data

import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.venueareas.core.GetVenueAreasLogic
import com.galrotro.api.model.request.RequestState
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * Every pipeline below is keyed on eventResponse and on a request trigger. Nothing is fetched
 * until the event has loaded and the matching request method has been called.
 */
class MapDataControllerImpl(
  dispatcher: IoDispatcher,
  private val publishDispatcher: MainDispatcher,
  private val logger: Logger,
  private val eventSource: Single<Event>,
  private val queryParamsSource: Single<TrackingQueryParams>,
  private val accessCodeProvider: AccessCodeProvider,
  private val unavailableListingsRepository: UnavailableListingsRepository,
  private val market: String,
  private val debugController: MapDataDebugController,
  private val listingsRepository: ListingsRepository,
  private val mapsRepository: MapsRepository,
  private val isHybridMapsEnabledLogic: IsHybridMapsEnabledLogic,
  private val getDeviceUserId: GetDeviceUserIdLogic,
  private val priceDisplayHelper: PriceDisplayHelper,
  private val currencyHolder: EventCurrencyHolder,
  private val getVenueAreas: GetVenueAreasLogic.Impl,
  private val getExperimentAssignment: GetExperimentAssignmentLogic,
  private val componentScope: ComponentScope,
) : MapDataController {

  private val eventResponse = MutableStateFlow<EventResponse?>(null)

  /**
   * Request triggers hold the time of the last request in milliseconds. Null means "never
   * requested". A StateFlow drops a value equal to the current one, so two requests in the same
   * millisecond produce only one fetch.
   */
  private val listingRequest = MutableStateFlow<Long?>(null)
  private val listingsRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  private val listingsResponse = MutableStateFlow<ListingsResponse?>(null)

  private val mapGeometryRequest = MutableStateFlow<Long?>(null)
  private val mapGeometryRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  private val mapGeometryResponse = MutableStateFlow<MapGeometryResponse?>(null)

  private val rowLinesGeometryRequest = MutableStateFlow<Long?>(null)
  private val rowLinesGeometryResponse = MutableStateFlow<RowLinesResponse?>(null)

  private val seatsGeometryRequest = MutableStateFlow<Long?>(null)
  private val seatsGeometryResponse = MutableStateFlow<SeatsResponse?>(null)

  private val venueConfigRequest = MutableStateFlow<Long?>(null)
  private val venueConfigAndMapStyleRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  private val venueConfigAndMapStyle = MutableStateFlow<Pair<VenueConfig, MapStyle>?>(null)

  private val parkingLots = MutableStateFlow<List<ParkingLot>?>(null)

  private val venueConfigWithAreas = MutableStateFlow<Pair<VenueConfig, VenueAreas?>?>(null)
  /**
   * replay = 1 lets venueAreas() collectors that subscribe after the assignment was resolved still
   * receive it.
   */
  private val venueAreasAssignment = MutableSharedFlow<ExperimentAssignment<GetVenueAreasExperiment>>(replay = 1)

  override val isParkingMapEnabled: Boolean by lazy {
    // Both checks always run, because neither is short-circuited by the &&. Being lazy, the result
    // is computed once and kept for the controller's lifetime.
    val hybridMapsEnabled = isHybridMapsEnabledLogic.invoke()
    val parkingMapEnabled = getExperimentAssignment<IsHybridMapsParkingExperiment>(
      experimentKeys = listOf(IsHybridMapsParkingExperiment)
    ).invoke()
    return@lazy hybridMapsEnabled && parkingMapEnabled
  }

  init {
    componentScope.launch(dispatcher) {
      // This is the only writer of eventResponse, and it only ever stores Success. Every pipeline
      // below waits on filterNotNull until this await returns.
      eventResponse.value = EventResponse.Success(eventSource.await())

      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val event = when (response) {
            is EventResponse.Success -> response.event
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          // flatMapLatest cancels an in-flight listings fetch when a newer request arrives, so
          // only the latest result is published.
          return@flatMapLatest queryParamsSource.toObservable().asFlow()
            .flatMapLatest request@{ queryParams ->
              return@request listingRequest
                .filterNotNull()
                .map {
                  // This unsubscribe is keyed by the request timestamp as a string, the same value
                  // passed as listingRequestId below.
                  unavailableListingsRepository.unsubscribe(it.toString())
                  listingsRequestState.emit(RequestState.LOADING)
                  return@map event.fetchListings(queryParams, listingRequestId = it)
                }
                .onEach {
                  val state = when (it) {
                    is ListingsResponse.Success -> RequestState.SUCCESS
                    is ListingsResponse.Failure -> RequestState.ERROR
                  }

                  // The state is emitted before the response, so a collector reading the response
                  // already sees SUCCESS or ERROR, not LOADING.
                  listingsRequestState.emit(state)
                  listingsResponse.emit(it)
                }
            }
        }
        .collect()
    }

    componentScope.launch(dispatcher) {
      // Toggling the debug flag restarts the inner flow. Because mapGeometryRequest replays its
      // last value, this re-runs the latest request with the new flag.
      combine(
        flow = eventResponse.filterNotNull(),
        flow2 = debugController.simulateMapGeometryLoadFailure,
        transform = { response, simulateFailure -> Pair(response, simulateFailure) },
      ).flatMapLatest geometry@{ pair ->
        val (response, simulateMapGeometryLoadFailure) = pair
        val event = when (response) {
          is EventResponse.Success -> response.event
          is EventResponse.Failure -> return@geometry flowOf(null)
        }

        mapGeometryRequest
          .filterNotNull()
          .map {
            mapGeometryRequestState.emit(RequestState.LOADING)

            return@map if (simulateMapGeometryLoadFailure) {
              MapGeometryResponse.Failure(SeatMapsException("Failed to load map data"))
            } else {
              mapsRepository
                .getMapConfigAndGeometry(it)
                .fromDataToDomain(event)
            }
          }
          .onEach {
            when (it) {
              is MapGeometryResponse.Failure -> componentScope.launch(dispatcher) {
                logger.error(
                  message = "Failed to fetch map geometry for eventId = ${event.id}",
                  throwable = it.throwable,
                  extras = mapOf("path" to "/map/mapConfigAndGeometry"),
                )
              }
              is MapGeometryResponse.Success -> Unit
            }
          }
          .onEach {
            val state = when (it) {
              is MapGeometryResponse.Success -> RequestState.SUCCESS
              is MapGeometryResponse.Failure -> RequestState.ERROR
            }

            mapGeometryRequestState.emit(state)
            mapGeometryResponse.emit(it)
          }
      }.collect()
    }

    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val eventId = when (response) {
            is EventResponse.Success -> response.event.id
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          debugController.simulateRowLinesGeometryLoadFailure
            .flatMapLatest rowLines@{ simulateRowLinesGeometryLoadFailure ->
              return@rowLines rowLinesGeometryRequest
                .filterNotNull()
                .map {
                  // The simulated failure skips the repository call entirely.
                  if (simulateRowLinesGeometryLoadFailure) {
                    return@map RowLinesResponse.Failure(SeatMapsException("Failed to load row lines geometry data"))
                  }

                  return@map mapsRepository
                    .getRowLines(eventId)
                    .fromDataToDomain(eventId = eventId)
                }
                .onEach {
                  when (it) {
                    is RowLinesResponse.Failure -> logger.error(
                      message = "Failed to fetch row lines geometry for eventId = $eventId",
                      throwable = it.throwable,
                      extras = mapOf("path" to "/map/rowLines")
                    )
                    is RowLinesResponse.Success -> Unit
                  }
                }
                .onEach { rowLinesGeometryResponse.emit(it) }
            }
        }
        .collect()
    }

    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val eventId = when (response) {
            is EventResponse.Success -> response.event.id
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          return@flatMapLatest combine(
            flow = queryParamsSource.toObservable().asFlow(),
            flow2 = debugController.simulateSeatGeometryLoadFailure,
            transform = { queryParams, simulateSeatGeometryLoadFailure ->
              Pair(queryParams, simulateSeatGeometryLoadFailure)
            },
          )
            .flatMapLatest seats@{ (queryParams, simulateSeatGeometryLoadFailure) ->
              return@seats seatsGeometryRequest
                .filterNotNull()
                .map {
                  if (simulateSeatGeometryLoadFailure) {
                    return@map SeatsResponse.Failure(SeatMapsException("Failed to load seat geometry data"))
                  }

                  return@map mapsRepository
                    .getSeats(eventId, queryParams.aid)
                    .fromDataToDomain(eventId = eventId)
                }
                .onEach {
                  // The device user id and event id are sent with every seats result, whether it
                  // succeeded or failed.
                  val queryString = "?employee_ids=${getDeviceUserId.safeCall()}&eventID=$eventId"
                  logger.event(it, queryString, eventId)
                }
                .onEach { seatsGeometryResponse.emit(it) }
            }
        }
        .collect()
    }

    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val eventId = when (response) {
            is EventResponse.Success -> response.event.id
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          return@flatMapLatest venueConfigRequest
            .filterNotNull()
            .flatMapLatest request@{
              // LOADING is emitted once per request, before the config fetch and style fetch
              // start. Either fetch can emit several times while the state stays the same.
              venueConfigAndMapStyleRequestState.emit(RequestState.LOADING)

              return@request flow {
                mapsRepository
                  .getVenueConfig(eventId)
                  .collect { venueConfigDataResponse ->
                    emit(venueConfigDataResponse.fromDataToDomain())
                  }
              }.flatMapLatest config@{ venueConfigResponse ->
                when (venueConfigResponse) {
                  is VenueConfigResponse.Failure -> return@config flowOf(venueConfigResponse)
                  is VenueConfigResponse.Success -> {
                    return@config mapsRepository
                      .getMapStyle(venueConfigResponse.venueConfig)
                      .flatMapLatest style@{ mapStyleDataResponse ->
                        return@style MapStyleFactory.create(mapStyleDataResponse)?.let {
                          flowOf(Pair(venueConfigResponse.venueConfig, it))
                        } ?: flowOf(null)
                      }
                  }
                }
              }
            }
            .onEach {
              when (it) {
                is VenueConfigResponse.Failure -> logger.error(
                  message = "Failed to fetch venue config or map style for eventId = $eventId",
                  throwable = it.throwable,
                  extras = mapOf("path" to "/map/venueconfigAndMapStyle")
                )

                is Pair<*, *> -> Unit
              }
            }
            .onEach { response ->
              val state = when (response) {
                is Pair<*, *> -> RequestState.SUCCESS
                is VenueConfigResponse.Failure -> RequestState.ERROR
                else -> RequestState.NONE
              }

              venueConfigAndMapStyleRequestState.emit(state)
              // The as? cast turns a Failure, or a null, into null. Only a Pair is stored.
              @Suppress("UNCHECKED_CAST")
              venueConfigAndMapStyle.emit(response as? Pair<VenueConfig, MapStyle>)
            }
        }
        .collect()
    }

    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val eventId = when (response) {
            is EventResponse.Success -> response.event.id
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }
          // The parking lookup key is the first performer's code, falling back to the event id.
          // For example, event 42 with no performers gives "42".
          val identifier = when (response) {
            is EventResponse.Success -> response.event.performers.firstOrNull()?.code ?: eventId.toString()
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          // The parking experiment is never refetched, so when it is disabled, parkingLots stays
          // null for good.
          if (!isParkingMapEnabled) {
            return@flatMapLatest flowOf(null)
          }

          return@flatMapLatest flow {
            val parkingConfig = mapsRepository.getParkingConfig(identifier)
            emit(parkingConfig)
          }.flatMapLatest config@{ parkingConfig ->
            return@config when (parkingConfig) {
              is ParkingConfigResponse.Failure -> flowOf(null)
              is ParkingConfigResponse.Success -> {
                return@config flow {
                  val parkingLotMapLogic = ParkingLotMapLogic(logger)
                  val parkingMap = parkingConfig.configs.map { parkingLotMapLogic(it) }
                  emit(parkingMap)
                }.flatMapLatest lots@{ parkingMap ->
                  return@lots unavailableListingsRepository
                    .listingIdsFlow()
                    .flatMapLatest listings@{
                      // A Success result adds listing counts to each lot. Null clears parkingLots,
                      // which parkingLots() filters out. Any other result keeps the lots without
                      // counts.
                      return@listings when (it) {
                        is Success -> {
                          flow {
                            val parkingWithListingCount = parkingMap.map { parkingLot ->
                              parkingLot.copyWithListingCount(it)
                            }
                            emit(parkingWithListingCount)
                          }
                        }
                        null -> flowOf(null)
                        else -> flowOf(parkingMap)
                      }
                    }
                }
              }
            }
          }
        }
        .collect { parkingMapsWithlistings ->
          parkingLots.emit(parkingMapsWithlistings)
        }
    }

    componentScope.launch(dispatcher) {
      // The assignment is resolved once. Later venue configs reuse it rather than asking again.
      val venueAreasEnabledAssignment = getExperimentAssignment<GetVenueAreasExperiment>().invoke()

      venueAreasAssignment
        .emit(venueAreasEnabledAssignment)

      venueConfigAndMapStyle
        .filterNotNull()
        .map { it.first }
        .map { venueConfig ->
          if (venueAreasEnabledAssignment.variant is EnabledVariant.Enabled) {
            Pair(venueConfig, venueConfig.venueId?.let { venueId -> getVenueAreas(venueId, venueConfig.imageWidth) })
          } else {
            Pair(venueConfig, null)
          }
        }
        .collect { venueConfigWithAreas.emit(it) }
    }

    // Each debug flag gets its own collector. Every emission, including any value delivered on
    // first collection, triggers a full refresh.
    refreshAllDataOnDebugControllerFlowEmission { it.simulateListingsLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateMapGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateMapConfigLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateRowLinesGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateSeatGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateWebRemediationFlow }
  }

  override fun event() = eventSource

  override fun listingRequestState(): Flow<RequestState> {
    return listingsRequestState
  }

  override fun listings(): Flow<ListingsResponse> {
    return listingsResponse
      .filterNotNull()
  }

  override fun mapConfig() = venueConfigAndMapStyle
    .filterNotNull()
    .mapNotNull { it.first }

  override fun mapConfigRequestState(): Flow<RequestState> {
    return venueConfigAndMapStyleRequestState
  }

  override fun mapGeometry(): Flow<MapGeometryResponse> {
    return mapGeometryResponse
      .filterNotNull()
  }

  override fun mapGeometryRequestState() = mapGeometryRequestState

  override fun mapStyle() = venueConfigAndMapStyle
    .filterNotNull()
    .map { it.second }
    .filterNotNull()

  override fun parkingLots() = parkingLots
    .filterNotNull()

  override fun refreshAllData() {
    // Parking lots are not part of a refresh. They load once per event.
    refreshListings()
    requestMapConfig()
    requestMapGeometry()
    // Each trigger reads the clock separately, so the values may differ by a millisecond. Each
    // trigger only has to differ from its own previous value.
    rowLinesGeometryRequest.value = System.currentTimeMillis()
    seatsGeometryRequest.value = System.currentTimeMillis()
  }

  override fun refreshListings() {
    listingRequest.value = System.currentTimeMillis()
  }

  override fun requestMapConfig() {
    venueConfigRequest.value = System.currentTimeMillis()
  }

  override fun requestMapGeometry() {
    mapGeometryRequest.value = System.currentTimeMillis()
  }

  override fun rowLines(): Flow<RowLinesResponse> {
    return rowLinesGeometryResponse
      .filterNotNull()
  }

  override fun seats(): Flow<SeatsResponse> {
    return seatsGeometryResponse
      .filterNotNull()
  }

  override fun venueAreas() = venueAreasAssignment

  override fun venueConfig() = venueConfigAndMapStyle
    .filterNotNull()
    .map { it.first }

  private fun refreshAllDataOnDebugControllerFlowEmission(
    getFlow: (MapDataDebugController) -> Flow<Boolean>
  ) {
    // refreshAllData runs on publishDispatcher, not the IO dispatcher the pipelines use. Only the
    // trigger writes happen here.
    componentScope.launch(publishDispatcher) {
      getFlow(debugController).collect { refreshAllData() }
    }
  }
}
