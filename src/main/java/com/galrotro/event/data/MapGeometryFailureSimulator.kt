package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

/** Debug hook: when enabled, every geometry is replaced by null and flagged as an error. */
class MapGeometryFailureSimulator(
    private val downstream: FlowCollector<MapGeometryResponse?>,
    private val controller: MapDataControllerImpl,
) : FlowCollector<MapGeometryResponse?> {
    /**
     * The flag is read on every emission, so toggling it affects the next value without restarting
     * collection.
     */
    override suspend fun emit(value: MapGeometryResponse?) = downstream.emit(
        if (controller.debugController.simulateMapGeometryLoadFailure.value) {
            // Unlike the center check, nothing is logged here.
            controller.mapGeometryRequestState.value = RequestState.ERROR
            null
        } else {
            value
        },
    )
}
