/*
 * Forwards each geometry response. A null response, or one with no center, becomes null after the
 * controller's request state is set to ERROR and an error is logged.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

/** Emits null and flags an error when the geometry has no center. */
class MapGeometryCenterValidator(
    private val downstream: FlowCollector<MapGeometryResponse?>,
    private val controller: MapDataControllerImpl,
) : FlowCollector<MapGeometryResponse?> {
    override suspend fun emit(value: MapGeometryResponse?) = downstream.emit(
        if (value?.center == null) {
            // This runs before downstream.emit, so the ERROR state is already set when downstream
            // receives the null.
            controller.mapGeometryRequestState.value = RequestState.ERROR
            controller.logger.e("MapboxMapDataController", "Bad maps geometry! null center")
            null
        } else {
            value
        },
    )
}
