/*
 * Loads the geometry stream for a URL from the controller's maps repository and re-emits all of it
 * into the given collector.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the geometry stream loaded for the latest geometry URL. */
internal class MapGeometryFlatMapLatest(
    private val controller: MapDataControllerImpl,
) {
    /**
     * Suspends until the repository flow ends, because emitAll collects all of it into the
     * collector.
     */
    suspend operator fun invoke(
        collector: FlowCollector<MapGeometryResponse?>,
        urlGeometry: String,
    ) = collector.emitAll(
        controller.mapsRepository.mapGeometry(urlGeometry)
            .ignoringFailuresAfterSuccess(
                CachedGeometryFallbackLogger(controller),
                GeometryFailureHandler(controller),
            ),
    )
}
