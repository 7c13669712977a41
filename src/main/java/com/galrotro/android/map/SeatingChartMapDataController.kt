/*
 * Supplies seating-chart map data from one venue configuration kept in memory instead of from
 * requests. Only the configuration, its map config and a map style fetched through the repository
 * carry data; the other streams emit nothing or a single null, and the request-state flows report
 * fixed values. mapConfig follows the held configuration, while mapStyle reads its current value
 * once each time it is collected.
 */
package com.galrotro.android.map

import com.galrotro.android.contract.Logger
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.ParkingLots
import com.galrotro.android.maps.core.RowLinesGeometryResponse
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.venueareas.core.VenueAreas
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

class SeatingChartMapDataController(
    config: VenueConfig,
    val mapsRepository: MapsRepository,
    val logger: Logger
) : MapDataController {

    /**
     * Wraps the constructor config in a StateFlow so venueConfig() and mapConfig() share one
     * source that replays the current value to each collector.
     */
    private val venueConfig = MutableStateFlow(config)

    override fun event(): Single<Event> {
        // Subscribers never receive a value or an error.
        return Single.never()
    }

    override fun venueAreas(): Flow<VenueAreas?> {
        // Emits one null and then completes, unlike emptyFlow, which emits nothing.
        return flowOf(null)
    }

    override fun venueConfig(): Flow<VenueConfig?> {
        return venueConfig
    }

    override fun isParkingMapEnabled(): Boolean {
        return false
    }

    override fun listingRequestState(): Flow<RequestState> {
        return emptyFlow()
    }

    override fun listings(): Flow<ListingsResponse> {
        return emptyFlow()
    }

    override fun mapConfig(): Flow<MapConfig> {
        // If the held config has no mapConfig, this flow emits nothing.
        return venueConfig.mapNotNull { it.mapConfig }
    }

    override fun mapConfigRequestState(): Flow<RequestState> {
        // Each call builds a new flow that stays at COMPLETE.
        return MutableStateFlow(RequestState.COMPLETE)
    }

    override fun mapGeometry(): Flow<MapGeometryResponse?> {
        return emptyFlow()
    }

    override fun mapGeometryRequestState(): Flow<RequestState> {
        return MutableStateFlow(RequestState.NONE)
    }

    override fun mapStyle(): Flow<String> = flow {
        // If any step to the vector style URL is null, the flow completes without emitting or
        // logging.
        val styleUrl = venueConfig.value.mapConfig?.sources?.mapboxgl?.styleUrls?.vector ?: return@flow
        // The first branch logs the failure and the second emits the style, so at most one value
        // arrives and errors never reach the collector.
        mapsRepository.getMapStyleByUrl(styleUrl).fold(
            {
                logger.e(TAG, "Error loading map style", it)
            },
            {
                emit(it)
            }
        )
    }

    override fun parkingLots(): Flow<ParkingLots?> {
        return emptyFlow()
    }

    override fun refreshAllData() {}

    override fun refreshListings() {}

    override fun requestMapConfig() {}

    override fun requestMapGeometry() {}

    override fun rowLines(): Flow<RowLinesGeometryResponse?> {
        return emptyFlow()
    }

    override fun seats(): Flow<SeatsGeometryResponse?> {
        return emptyFlow()
    }

    private companion object {
        private const val TAG = "SeatingChartMapDataController"
    }
}
