/*
 * Loads one event and, from it, the listings, the venue config with its map style, the map
 * geometry, row lines, seat geometry, parking lots and venue areas. Each result goes into a
 * MutableStateFlow, and the MapDataController accessors expose it. The init block launches one
 * coroutine per pipeline in componentScope. Every pipeline waits on eventResponse, and the
 * geometry, row-line and seat pipelines also wait on the first venueConfigAndMapStyle. A fetch
 * starts only when a timestamp is written to its request flow by refreshListings,
 * requestMapConfig, requestMapGeometry or refreshAllData. Debug-controller toggles force simulated
 * failures and rerun refreshAllData.
 */
package com.galrotro.event.data

import arrow.core.Either
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.ParkingLots
import com.galrotro.android.maps.core.RowLinesGeometryResponse
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.maps.data.api.RowLinesGeometryApiResponse
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.venueareas.core.GetVenueAreasLogic
import com.galrotro.android.venueareas.core.VenueAreas
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.api.model.request.RequestState
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.TaxonomyType
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.maps.MapPoint
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each pipeline reads its inputs from the request flows and writes only to its own response and
 * state flows. The only exception is loadMapStyle, which also writes parkingLots and the config
 * request state.
 */
class MapDataControllerImpl(
  dispatcher: IoDispatcher,
  internal val publishDispatcher: MainDispatcher,
  internal val logger: Logger,
  internal val eventSource: Single<Event>,
  /** The attribution query parameters sent with every listings request. */
  internal val queryParamsSource: Single<Map<String, String>>,
  internal val accessCodeProvider: AccessCodeProvider,
  internal val unavailableListingsRepository: UnavailableListingsRepository,
  internal val market: String?,
  internal val debugController: MapDataDebugController,
  internal val listingsRepository: ListingsRepository,
  internal val mapsRepository: MapsRepository,
  internal val isHybridMapsEnabledLogic: IsHybridMapsEnabledLogic,
  internal val getDeviceUserId: GetDeviceUserIdLogic,
  internal val priceDisplayHelper: PriceDisplayHelper,
  internal val currencyHolder: EventCurrencyHolder,
  internal val getVenueAreas: GetVenueAreasLogic.Impl,
  internal val getExperimentAssignment: GetExperimentAssignmentLogic,
  internal val componentScope: ComponentScope,
) : MapDataController {

  /**
   * Stays null until the event Single finishes. It then holds Success or Failure and is not
   * written again.
   */
  internal val eventResponse = MutableStateFlow<EventResponse?>(null)

  /**
   * Holds the time of the latest refreshListings call, and null means no fetch has been asked for.
   * A StateFlow ignores an equal value, so two calls in the same millisecond give one fetch.
   */
  internal val listingRequest = MutableStateFlow<Long?>(null)
  /**
   * Stays NONE until the first request reaches its pipeline.
   */
  internal val listingsRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  internal val listingsResponse = MutableStateFlow<ListingsResponse?>(null)

  internal val mapGeometryRequest = MutableStateFlow<Long?>(null)
  internal val mapGeometryRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  internal val mapGeometryResponse = MutableStateFlow<MapGeometryResponse?>(null)

  /**
   * Row lines and seats have no request state. When a fetch fails or is skipped, they publish an
   * empty response instead.
   */
  internal val rowLinesGeometryRequest = MutableStateFlow<Long?>(null)
  internal val rowLinesGeometryResponse = MutableStateFlow<RowLinesGeometryResponse?>(null)

  internal val seatsGeometryRequest = MutableStateFlow<Long?>(null)
  internal val seatsGeometryResponse = MutableStateFlow<SeatsGeometryResponse?>(null)

  internal val venueConfigRequest = MutableStateFlow<Long?>(null)
  internal val venueConfigAndMapStyleRequestState = MutableStateFlow<RequestState>(RequestState.NONE)
  /**
   * Only the venue config pipeline writes this. Each new value restarts the geometry, row-line and
   * seat pipelines, because they combine on it.
   */
  internal val venueConfigAndMapStyle = MutableStateFlow<VenueConfigAndMapStyle?>(null)

  /**
   * Rewritten on every config load, and set to null for non-parking events or when no style was
   * loaded.
   */
  internal val parkingLots = MutableStateFlow<ParkingLots?>(null)

  /**
   * Null until the venue areas of the loaded event and config are resolved. Collectors that
   * subscribe after that still receive it, since a StateFlow replays its value.
   */
  internal val venueAreasAssignment = MutableStateFlow<VenueAreasAssignment?>(null)

  /**
   * Read by isParkingMapEnabled and loadMapStyle.
   */
  private val parkingMapEnabled: Boolean by lazy {
    // Being lazy, the result is computed once and kept for the controller's lifetime.
    getExperimentAssignment(Experiment.ParkingMaps)
  }

  init {
    // Runs on the IO dispatcher. Because any Exception is caught, a failed load still ends the
    // waits below, as a Failure.
    componentScope.launch(dispatcher) {
      // This is the only writer of eventResponse. Every pipeline below waits on filterNotNull
      // until this await returns, and does nothing for a Failure.
      eventResponse.value = try {
        EventResponse.Success(eventSource.await())
      } catch (throwable: Exception) {
        logger.e(TAG, "Failed to load the event", throwable)
        EventResponse.Failure(throwable)
      }
    }

    // Listings pipeline. When the event is a Failure, the early return skips the onEach, so
    // listingsRequestState stays NONE.
    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val event = when (response) {
            is EventResponse.Success -> response.event
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          // flatMapLatest cancels an in-flight listings fetch when a newer request arrives, so
          // only the latest result is published. A newly applied access code refetches too.
          return@flatMapLatest combine(
            queryParamsSource.toObservable().asFlow(),
            accessCodeProvider.currentCode.asFlow(),
            listingRequest.filterNotNull(),
          ) { queryParams, _, _ -> queryParams }
            .map { queryParams ->
              listingsRequestState.emit(RequestState.IN_FLIGHT)
              // A simulated failure returns null, which the onEach turns into ERROR just like a
              // real failure.
              if (debugController.simulateListingsLoadFailure.value) {
                return@map null
              }
              // Null when the device id or the listings call fails.
              fetchListings(event, queryParams)
            }
            .onEach {
              // The state is emitted before the response, so a collector reading the response
              // already sees COMPLETE, not IN_FLIGHT.
              if (it == null) {
                listingsRequestState.emit(RequestState.ERROR)
              } else {
                // Falls back to USD when the response has no currency.
                currencyHolder.state.value = it.currencyCode ?: CurrencyCode.USD
                // Cached unavailable listing ids are cleared on every response.
                (unavailableListingsRepository as? UnavailableListingsRepositoryImpl)
                  ?.sharedPreferences
                  ?.edit()
                  ?.remove("unavailable_listing_ids")
                  ?.apply()
                listingsRequestState.emit(RequestState.COMPLETE)
                listingsResponse.emit(it)
              }
            }
        }
        .collect()
    }

    // Map geometry pipeline. It reruns whenever the event, the config or the simulated-failure
    // flag changes, and flatMapLatest drops the inner collection of the previous combination.
    componentScope.launch(dispatcher) {
      combine(
        flow = eventResponse.filterNotNull(),
        flow2 = venueConfigAndMapStyle.filterNotNull(),
        flow3 = debugController.simulateMapGeometryLoadFailure,
        transform = { response, config, simulateFailure -> Triple(response, config.venueConfig, simulateFailure) },
      ).flatMapLatest geometry@{ (response, venueConfig, simulateMapGeometryLoadFailure) ->
        val event = when (response) {
          is EventResponse.Success -> response.event
          is EventResponse.Failure -> return@geometry flowOf(null)
        }
        val geometryUrl = venueConfig.mapConfig?.geometryUrl
        // This return, like the Failure return above, skips the onEach below.
        // mapGeometryRequestState therefore stays as it was and no ERROR is reported.
        if (!event.taxonomyType.hasMapGeometry || geometryUrl == null) {
          return@geometry flowOf(null)
        }

        // Waits for requestMapGeometry. A newer request cancels the geometry collection still
        // running for the older one.
        mapGeometryRequest
          .filterNotNull()
          .flatMapLatest {
            // Emitted for each attempt, simulated failures included.
            mapGeometryRequestState.emit(RequestState.IN_FLIGHT)

            return@flatMapLatest if (simulateMapGeometryLoadFailure) {
              flowOf(null)
            } else {
              // On a failure before any success, the onFailureBeforeSuccess lambda gives null,
              // which the onEach below would report as ERROR.
              mapsRepository
                .mapGeometry(geometryUrl)
                .ignoringFailuresAfterSuccess(
                  onFailureAfterSuccess = { failure ->
                    logger.w(TAG, "Keeping cached map geometry, refresh failed: $failure")
                  },
                  onFailureBeforeSuccess = { failure ->
                    logger.e(TAG, "Failed to fetch map geometry for eventId = ${event.id}: $failure")
                    null
                  },
                )
            }
          }
          .onEach {
            // A null result sets ERROR but leaves the previous mapGeometryResponse in place, since
            // only non-null results are emitted.
            val state = if (it != null) RequestState.COMPLETE else RequestState.ERROR

            mapGeometryRequestState.emit(state)
            if (it != null) {
              mapGeometryResponse.emit(it)
            }
          }
      }.collect()
    }

    // Row lines pipeline. It has the same event and config gating as the geometry pipeline, but no
    // request state.
    componentScope.launch(dispatcher) {
      combine(
        eventResponse.filterNotNull(),
        venueConfigAndMapStyle.filterNotNull(),
        ::Pair,
      )
        .flatMapLatest { (response, configAndStyle) ->
          val event = when (response) {
            is EventResponse.Success -> response.event
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }
          val venueConfig = configAndStyle.venueConfig
          val mapConfigId = venueConfig.mapConfig?.id

          rowLinesGeometryRequest
            .filterNotNull()
            .flatMapLatest rowLines@{
              // The debug flag is read when the request runs, so a toggle only takes effect on the
              // next request. Its refreshAllData call supplies that request.
              val shouldFetchRowGeometry = event.taxonomyType.hasMapGeometry &&
                !venueConfig.isSeatSelectionEnabled &&
                !debugController.simulateRowLinesGeometryLoadFailure.value

              // For example, with seat selection on, or with a null mapConfigId, an empty
              // RowLinesGeometryApiResponse is emitted rather than null. rowLines() collectors
              // still get a value.
              return@rowLines if (mapConfigId != null && shouldFetchRowGeometry) {
                mapsRepository.rowLinesGeometry(mapConfigId = mapConfigId)
                  .ignoringFailuresAfterSuccess(
                    onFailureAfterSuccess = { failure ->
                      logger.w(TAG, "Keeping cached row lines, refresh failed: $failure")
                    },
                    onFailureBeforeSuccess = { failure ->
                      logger.w(TAG, "Row lines geometry unavailable for mapConfigId=$mapConfigId: $failure")
                      RowLinesGeometryApiResponse()
                    },
                  )
              } else {
                flowOf(RowLinesGeometryApiResponse())
              }
            }
            .onEach { rowLinesGeometryResponse.emit(it) }
        }
        .collect()
    }

    // Seats pipeline. It mirrors the row lines pipeline, but its fetch condition differs.
    componentScope.launch(dispatcher) {
      combine(
        eventResponse.filterNotNull(),
        venueConfigAndMapStyle.filterNotNull(),
        ::Pair,
      )
        .flatMapLatest { (response, configAndStyle) ->
          val event = when (response) {
            is EventResponse.Success -> response.event
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }
          val venueConfig = configAndStyle.venueConfig
          val mapConfigId = venueConfig.mapConfig?.id

          seatsGeometryRequest
            .filterNotNull()
            .flatMapLatest seats@{
              // For example, with hybrid maps off and seat selection off, an empty
              // SeatsGeometryResponse is emitted. In that case the row lines pipeline is the one
              // that fetches, as long as the taxonomy has geometry.
              val shouldFetchSeatsGeometry = event.taxonomyType.hasMapGeometry &&
                (isHybridMapsEnabledLogic(mapConfigId) || venueConfig.isSeatSelectionEnabled) &&
                !debugController.simulateSeatGeometryLoadFailure.value

              return@seats if (mapConfigId != null && shouldFetchSeatsGeometry) {
                mapsRepository.seatsGeometry(mapConfigId = mapConfigId)
                  .ignoringFailuresAfterSuccess(
                    onFailureAfterSuccess = { failure ->
                      logger.w(TAG, "Keeping cached seats geometry, refresh failed: $failure")
                    },
                    onFailureBeforeSuccess = { failure ->
                      logger.e(TAG, "Error fetching seats geometry: $failure")
                      SeatsGeometryResponse()
                    },
                  )
              } else {
                flowOf(SeatsGeometryResponse())
              }
            }
            .onEach { seatsGeometryResponse.emit(it) }
        }
        .collect()
    }

    // Venue config pipeline. It uses map, not mapLatest, so requests are handled one at a time.
    // Timestamps written meanwhile are conflated by the StateFlow, and only the latest is handled
    // next.
    componentScope.launch(dispatcher) {
      eventResponse
        .filterNotNull()
        .flatMapLatest { response ->
          val event = when (response) {
            is EventResponse.Success -> response.event
            is EventResponse.Failure -> return@flatMapLatest flowOf(null)
          }

          return@flatMapLatest venueConfigRequest
            .filterNotNull()
            .map request@{
              // IN_FLIGHT is emitted once per request, before the config fetch and style fetch
              // start.
              venueConfigAndMapStyleRequestState.emit(RequestState.IN_FLIGHT)

              // Returning null makes the onEach skip the emit, so the previously published config
              // and areas are kept.
              if (debugController.simulateMapConfigLoadFailure.value) {
                venueConfigAndMapStyleRequestState.emit(RequestState.ERROR)
                return@request null
              }

              // Only the first config is used. A null or empty configs list is treated like a
              // failed fetch.
              val venueConfig = when (val result = mapsRepository.getVenueConfig(event.id)) {
                is Either.Right -> result.b.configs?.firstOrNull()
                is Either.Left -> {
                  logger.e(TAG, "Failed to fetch venue config for eventId = ${event.id}: ${result.a}")
                  null
                }
              }
              if (venueConfig == null) {
                venueConfigAndMapStyleRequestState.emit(RequestState.ERROR)
                return@request null
              }

              // loadMapStyle emits the final COMPLETE or ERROR itself.
              loadMapStyle(event, venueConfig)
            }
            .onEach { configAndStyle ->
              if (configAndStyle != null) {
                // This triggers the geometry, row-line and seat pipelines, which were waiting on a
                // non-null config.
                venueConfigAndMapStyle.emit(configAndStyle)
                // Venue areas are worked out again for every config; null when they don't apply.
                venueAreasAssignment.emit(getVenueAreas(event, configAndStyle.venueConfig))
              }
            }
        }
        .collect()
    }

    // Each toggle on the debug controller reruns refreshAllData on the main dispatcher, so the
    // simulated failure applies right away.
    refreshAllDataOnDebugControllerFlowEmission { it.simulateListingsLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateMapGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateMapConfigLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateRowLinesGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateSeatGeometryLoadFailure }
    refreshAllDataOnDebugControllerFlowEmission { it.simulateWebRemediationFlow }
  }

  /**
   * Fetches the listings of [event] with the applied access code, the market and the user's
   * display currency. Null when the device id or the request fails; the failure is logged.
   */
  private suspend fun fetchListings(event: Event, queryParams: Map<String, String>): ListingsResponse? {
    // A failure becomes null, and the function returns before any listings call is made.
    val deviceUserId = getDeviceUserId().fold(
      { failure ->
        logger.e(TAG, "No device user id for the listings request: $failure")
        null
      },
      { it },
    ) ?: return null

    // The access code is read when this call runs, not from the currentCode value that triggered
    // it.
    val result = listingsRepository.getListings(
      eventId = event.id,
      deviceUserId = deviceUserId,
      queryMap = queryParams,
      accessCode = accessCodeProvider.currentAccessCode()?.code,
      market = market,
      userCurrencyCode = priceDisplayHelper.getCurrencyCodeOverride(),
    )
    // A failure is logged and gives null, which the listings pipeline reports as ERROR.
    return result.fold(
      { failure ->
        logger.e(TAG, "Failed to fetch listings for eventId = ${event.id}: $failure")
        null
      },
      { it },
    )
  }

  /**
   * Picks the style of the event's map, loads it and, for parking events, reads the parking lots
   * from it. Parking events take the parking style only when parking maps are enabled. Other events
   * take the seat style unless both hybrid maps and seat selection are off.
   */
  private suspend fun loadMapStyle(event: Event, venueConfig: VenueConfig): VenueConfigAndMapStyle {
    // Only the Parking taxonomy counts as a parking event here.
    val isParking = event.taxonomyType == TaxonomyType.Parking
    // Example: a non-parking event with hybrid maps off and seat selection off gets vectorIos; if
    // either is on, it gets vectorIosSeat. A parking event with parking maps off gets a null URL,
    // so no style is fetched.
    val selectedMapUrl: String? =
      venueConfig.mapConfig?.sources?.mapboxgl?.styleUrls?.let { mapStyles ->
        if (isParking) {
          mapStyles.parking?.takeIf { isParkingMapEnabled() }
        } else if (!isHybridMapsEnabledLogic(venueConfig.mapConfig?.id) && !venueConfig.isSeatSelectionEnabled) {
          mapStyles.vectorIos
        } else {
          mapStyles.vectorIosSeat
        }
      }

    // A failed style fetch gives a null style and is logged.
    val mapStyle: String? = selectedMapUrl?.let { url ->
      mapsRepository.getMapStyleByUrl(url).fold(
        { failure ->
          logger.e(TAG, "Error fetching map style: $failure")
          null
        },
        { it },
      )
    }

    // Parking lots are only read from the map style of parking events.
    parkingLots.emit(if (isParking && mapStyle != null) parseParkingLots(mapStyle) else null)

    // ERROR only when a parking event had a style URL but the fetch failed. For a non-parking
    // event a failed style is still COMPLETE. Its null mapStyle is then dropped by mapStyle(), so
    // collectors see nothing new.
    venueConfigAndMapStyleRequestState.emit(
      if (isParking && selectedMapUrl != null && mapStyle == null) RequestState.ERROR else RequestState.COMPLETE,
    )
    // The style is null when no URL was selected or when the fetch failed.
    return VenueConfigAndMapStyle(venueConfig, mapStyle)
  }

  /**
   * Lot outlines and centers from the "lot-geojson" source of a parking style. A style without lot
   * data gives empty ParkingLots; malformed features are skipped.
   */
  private fun parseParkingLots(parkingStyle: String): ParkingLots {
    // If any level from sources down to features is missing or has the wrong type, a JSONException
    // gives empty lots.
    val features: JSONArray = try {
      JSONObject(parkingStyle)
        .getJSONObject("sources")
        .getJSONObject("lot-geojson")
        .getJSONObject("data")
        .getJSONArray("features")
    } catch (e: JSONException) {
      return ParkingLots(emptyMap(), emptyMap())
    }
    // LinkedHashMap keeps lots in feature order.
    val lotOutlines = LinkedHashMap<String, MutableList<MapPoint>>()
    val lotCenters = LinkedHashMap<String, MapPoint>()
    for (index in 0 until features.length()) {
      // A feature is skipped when it is not an object, or lacks properties, a mapkey or a
      // geometry. optString gives an empty string for a missing mapkey, which the isEmpty check
      // catches.
      val feature = features.optJSONObject(index) ?: continue
      val properties = feature.optJSONObject("properties") ?: continue
      val mapKey = properties.optString("mapkey")
      if (mapKey.isEmpty()) continue
      val geometry = feature.optJSONObject("geometry") ?: continue
      try {
        // Point features count only when their feature_type is lot_center; other points are
        // ignored.
        if (geometry.optString("type") == "Point") {
          if (properties.optString("feature_type") == "lot_center") {
            // Example: coordinates [-73.9, 40.7] give MapPoint(40.7, -73.9).
            val coordinates = geometry.getJSONArray("coordinates")
            // GeoJSON coordinates are longitude then latitude.
            lotCenters[mapKey] = MapPoint(coordinates.getDouble(1), coordinates.getDouble(0))
          }
        } else {
          // Any non-Point geometry goes to ParkingLots.outline. Features that share a mapkey
          // append their points to one outline list.
          ParkingLots.outline(geometry)?.let { lotOutlines.getOrPut(mapKey) { ArrayList() }.addAll(it) }
        }
      } catch (e: JSONException) {
        // malformed features are skipped
      }
    }
    return ParkingLots(lotOutlines, lotCenters)
  }

  /**
   * Returns the source Single itself, not the value held in eventResponse.
   */
  override fun event(): Single<Event> = eventSource

  override fun listingRequestState(): Flow<RequestState> {
    return listingsRequestState
  }

  /**
   * The latest response is replayed to new collectors. The initial null is dropped.
   */
  override fun listings(): Flow<ListingsResponse> {
    return listingsResponse
      .filterNotNull()
  }

  /**
   * Can emit null when a loaded config has no mapConfig.
   */
  override fun mapConfig(): Flow<MapConfig?> = venueConfigAndMapStyle
    .filterNotNull()
    .map { it.venueConfig.mapConfig }

  override fun mapConfigRequestState(): Flow<RequestState> {
    return venueConfigAndMapStyleRequestState
  }

  /**
   * Declared nullable, but the filter means it never emits null. A failed refresh keeps the last
   * geometry.
   */
  override fun mapGeometry(): Flow<MapGeometryResponse?> {
    return mapGeometryResponse
      .filterNotNull()
  }

  override fun mapGeometryRequestState(): Flow<RequestState> = mapGeometryRequestState

  /**
   * The second filter drops configs whose style failed or was never selected.
   */
  override fun mapStyle(): Flow<String?> = venueConfigAndMapStyle
    .filterNotNull()
    .map { it.mapStyle }
    .filterNotNull()

  override fun parkingLots(): Flow<ParkingLots?> = parkingLots
    .filterNotNull()

  override fun isParkingMapEnabled(): Boolean = parkingMapEnabled

  /**
   * Each write below stores a fresh timestamp, so every pipeline that has finished waiting on its
   * event and config sees a new request.
   */
  override fun refreshAllData() {
    // Parking lots are not part of a refresh. They load with the venue config.
    refreshListings()
    requestMapConfig()
    requestMapGeometry()
    // Row lines and seats have no public request method of their own. They are requested only
    // here, so rowLines() and seats() emit nothing before the first refreshAllData.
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

  override fun rowLines(): Flow<RowLinesGeometryResponse?> {
    return rowLinesGeometryResponse
      .filterNotNull()
  }

  override fun seats(): Flow<SeatsGeometryResponse?> {
    return seatsGeometryResponse
      .filterNotNull()
  }

  /**
   * Not filtered, so collectors first get null while the assignment is unresolved. They also get
   * null when it is disabled.
   */
  override fun venueAreas(): Flow<VenueAreas?> = venueAreasAssignment
    .map { assignment -> assignment?.takeIf { it.isEnabled }?.venueAreas }

  override fun venueConfig(): Flow<VenueConfig?> = venueConfigAndMapStyle
    .filterNotNull()
    .map { it.venueConfig }

  /**
   * Called in init once for each debug flag. Every value the flag emits triggers a full refresh.
   */
  private fun refreshAllDataOnDebugControllerFlowEmission(
    getFlow: (MapDataDebugController) -> Flow<Boolean>
  ) {
    componentScope.launch(publishDispatcher) {
      getFlow(debugController).collect { refreshAllData() }
    }
  }

  private companion object {
    /**
     * Tag for every log line in this controller.
     */
    private const val TAG = "MapboxMapDataController"
  }
}
