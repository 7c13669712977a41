/*
 * Replaces each geometry emission with null while the debug failure toggle is on, and sets the
 * geometry request state to error first; otherwise it passes the value through unchanged.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.event.data.MapDataControllerImpl
import com.galrotro.maps.model.response.MapGeometryResponse

import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryDebugCollector(
    private val downstream: FlowCollector<MapGeometryResponse?>,
    private val impl: MapDataControllerImpl,
) : FlowCollector<MapGeometryResponse?> {
    override suspend fun emit(
        value: MapGeometryResponse?,
    ) {
        // Debug switch that drops the geometry as if loading had failed
        val downstreamValue =
            if (impl.debugController.simulateMapGeometryLoadFailure.value) {
                // The toggle is read on every emission, so switching it only affects later values,
                // and the error state is set before the null reaches downstream.
                impl.mapGeometryRequestState.value = RequestState.ERROR
                null
            } else {
                value
            }
        downstream.emit(downstreamValue)
    }
}
