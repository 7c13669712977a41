/*
 * Chooses the seats geometry stream for one (Long, VenueConfig, Event) triple and passes every
 * item on to the given collector. Seats are fetched when the map config has an id and the taxonomy
 * type has map geometry. Hybrid maps must also be enabled for that id, or seat selection must be
 * on, and no seat-geometry load failure can be simulated. Otherwise one empty
 * SeatsGeometryResponse is emitted.
 */
package com.galrotro.event.data

import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun seatsGeometryFlatMapLatest(
    controller: MapDataControllerImpl,
    collector: FlowCollector<SeatsGeometryResponse>,
    value: Triple<Long, VenueConfig, Event>
) {
    val (_, venueConfig, event) = value
    val mapConfigId = venueConfig.mapConfig?.id

    val shouldFetchSeatsGeometry = event.taxonomyType.hasMapGeometry
        && (controller.isHybridMapsEnabledLogic(mapConfigId = mapConfigId) || venueConfig.isSeatSelectionEnabled)
        && !controller.debugController.simulateSeatGeometryLoadFailure.value

    val emissions = if (mapConfigId != null && shouldFetchSeatsGeometry) {
        controller.mapsRepository.seatsGeometry(mapConfigId = mapConfigId)
            .ignoringFailuresAfterSuccess(
                onFailureAfterSuccess = { throwable ->
                    controller.logger.w("MapboxMapDataController", "Keeping cached seats geometry, refresh failed: $throwable")
                },
                onFailureBeforeSuccess = { throwable ->
                    controller.logger.e("MapboxMapDataController", "Error fetching seats geometry: ", throwable)
                    SeatsGeometryResponse()
                },
            )
    } else {
        flowOf(SeatsGeometryResponse())
    }

    collector.emitAll(emissions)
}
