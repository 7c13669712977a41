/*
 * Records a received geometry by setting the request state to complete, then storing the response.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.model.response.MapGeometryResponse

internal suspend fun MapDataControllerImpl.storeMapGeometry(
    response: MapGeometryResponse,
) {
    mapGeometryRequestState.value = RequestState.COMPLETE
    mapGeometryResponse.value = response
}
