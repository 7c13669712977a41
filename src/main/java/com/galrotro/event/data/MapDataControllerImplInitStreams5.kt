/*
 * Builds a map geometry request from the latest request, map config and event, records the loaded
 * event id and config, fetches the geometry and hands it to the map data listener. flatMapLatest
 * cancels an in-flight fetch when any input changes. Fetch errors are logged and dropped.
 */
package com.galrotro.event.data

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal suspend fun MapDataControllerImpl.initStreams5() {
    // combine waits for a value from all three inputs, and the null filters stop a cleared request
    // or event from reaching it.
    combine(this.mapGeometryRequest.filterNotNull(), this.mapConfig(), this.eventResponse.filterNotNull(), ::Triple)
        .filter { (_, _, event) -> event.galroTroId?.eventId() != null }
        .mapNotNull { (req, config, event) ->
            val eventId = event.galroTroId?.eventId() ?: return@mapNotNull null
            MapDataControllerImpl.Requests.MapGeometry(eventId = eventId, mappingId = req.mappingId, mapConfig = config)
        }
        .onEach { this.loadedEventId = it.eventId }
        .onEach { this.loadedMapConfig = it.mapConfig }
        .flatMapLatest { req ->
            this.mapRepository.getMapGeometry(
                eventId = req.eventId,
                mapId = req.mappingId,
                allowBatchRequests = req.mapConfig.batchMapGeometryRequest && this.seatsIo.isPresent,
                useMvtMaps = req.mapConfig.mvtMapLayer,
            )
        }
        .map { response ->
            response
                .onLeft { error ->
                    this.logger.e("MapboxMapDataController", "Error fetching map geometry: ", error)
                }
                .getOrNull()
        }
        // drop results that arrive after the event has been cleared
        .map { geometry -> geometry?.takeIf { this.eventResponse.value != null } }
        .filterNotNull()
        .onEach { this.mapDataListener.onMapGeometryLoaded(it) }
        .collect(MapGeometryCollector)
}
