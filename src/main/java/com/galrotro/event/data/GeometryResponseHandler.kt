/*
 * Marks the controller's geometry request COMPLETE, then stores the response, so the state changes
 * first and the new geometry follows it.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.maps.MapGeometryResponse

internal class GeometryResponseHandler(
    private val impl: MapDataControllerImpl,
) : suspend (MapGeometryResponse) -> Unit {
    override suspend fun invoke(response: MapGeometryResponse) {
        impl.mapGeometryRequestState.value = RequestState.COMPLETE
        impl.mapGeometryResponse.value = response
    }
}
