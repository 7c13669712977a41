/*
 * Handles a failed geometry fetch in three steps: it sets the controller's shared geometry request
 * state to ERROR, logs the failure at error level, and then returns null in place of a response,
 * so the failure yields no geometry value.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.maps.MapGeometryResponse

internal class GeometryFailureHandler(
    private val impl: MapDataControllerImpl,
) : (GalroTroApiFailureDomain.Failure) -> MapGeometryResponse? {
    override fun invoke(failure: GalroTroApiFailureDomain.Failure): MapGeometryResponse? {
        impl.mapGeometryRequestState.value = RequestState.ERROR
        impl.logger.e("MapboxMapDataController", "Error fetching map geometry: ", failure)
        return null
    }
}
