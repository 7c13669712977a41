/*
 * For each map config, fetches map geometry through the controller's repository using the retina
 * raster URL and emits the result downstream. A failed fetch sets the geometry request state to
 * ERROR, logs the error and emits null instead. A successful fetch emits the response and does not
 * touch the request state here.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.model.response.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryCollector(
    private val collector: FlowCollector<MapGeometryResponse?>,
    private val controller: MapDataControllerImpl,
) : FlowCollector<MapConfig> {
    override suspend fun emit(mapConfig: MapConfig) {
        // Falls back to an empty URL when no retina raster URL is configured
        val mapUrl = mapConfig.sources?.raster?.mapDataUrls?.retina ?: ""

        // Either.fold turns the repository result into a nullable response: Left gives null after
        // recording the error, Right gives the fetched geometry unchanged.
        val response = controller.mapDataRepository.getMapByUrl(
            mapUrl
        )
            .fold(
                ifLeft = { error ->
                    controller.mapGeometryRequestState.value = RequestState.ERROR
                    controller.logger.e(
                        "MapboxMapDataController",
                        "Error fetching map geometry: ",
                        error
                    )
                    null
                },
                ifRight = { it },
            )

        // Emits on both paths, so each map config yields exactly one value downstream, either
        // geometry or null.
        collector.emit(response)
    }
}
