/*
 * Checks each geometry response for a center before it goes downstream. A response without a
 * center, or a null response, is sent on as null. Before that, the geometry request state is set
 * to error and the problem is logged.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.event.data.MapDataControllerImpl
import com.galrotro.maps.model.response.MapGeometryResponse

import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryResponseCollector(
    private val downstream: FlowCollector<MapGeometryResponse?>,
    private val impl: MapDataControllerImpl,
) : FlowCollector<MapGeometryResponse?> {
    override suspend fun emit(
        value: MapGeometryResponse?,
    ) {
        // A geometry without a center can't be shown, so it is reported as an error
        val downstreamValue =
            if (value?.center == null) {
                impl.mapGeometryRequestState.value = RequestState.ERROR
                impl.logger.e("MapboxMapDataController", "Bad maps geometry! null center")
                null
            } else {
                value
            }
        // One value goes downstream for each upstream value: either the unchanged response or
        // null.
        downstream.emit(downstreamValue)
    }
}
