/*
 * Chooses the row-lines geometry stream for one (Long, VenueConfig, Event) triple and passes every
 * item it emits on to the given collector. Geometry is fetched from the repository only when the
 * map config has an id, the event's taxonomy type has map geometry, seat selection is off, and the
 * debug controller is not simulating a row-lines load failure. Otherwise one empty response is
 * emitted.
 */
package com.galrotro.event.data

import com.galrotro.android.maps.core.RowLinesGeometryResponse
import com.galrotro.android.maps.data.api.RowLinesGeometryApiResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun rowLinesGeometryFlatMapLatest(
    controller: MapDataControllerImpl,
    collector: FlowCollector<RowLinesGeometryResponse>,
    value: Triple<Long, VenueConfig, Event>
) {
    // The Long in the triple is not read here. Only the venue config and the event decide what is
    // emitted.
    val (_, venueConfig, event) = value
    val mapConfigId = venueConfig.mapConfig?.id

    val shouldFetchRowGeometry = event.taxonomyType.hasMapGeometry
        && !venueConfig.isSeatSelectionEnabled
        && !controller.debugController.simulateRowLinesGeometryLoadFailure.value

    // For example, a venue config with seat selection enabled, or with a null mapConfig, skips the
    // repository and emits a single empty RowLinesGeometryApiResponse.
    val emissions = if (mapConfigId != null && shouldFetchRowGeometry) {
        controller.mapsRepository.rowLinesGeometry(mapConfigId = mapConfigId)
            .ignoringFailuresAfterSuccess(
                onFailureAfterSuccess = { throwable ->
                    controller.logger.w("MapboxMapDataController", "Keeping cached row lines, refresh failed: $throwable")
                },
                onFailureBeforeSuccess = { throwable ->
                    controller.logger.w("MapboxMapDataController", "Row lines geometry unavailable for mapConfigId=$mapConfigId: $throwable")
                    RowLinesGeometryApiResponse()
                },
            )
    } else {
        flowOf(RowLinesGeometryApiResponse())
    }

    collector.emitAll(emissions)
}
