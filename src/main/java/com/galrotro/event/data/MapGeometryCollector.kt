package com.galrotro.event.data

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector for the map geometry stream; the stream's work is done in its `onEach` steps.
 */
object MapGeometryCollector : FlowCollector<MapGeometryResponse?> {

    /**
     * Discards each value; the geometry was already delivered to the listener upstream.
     */
    override suspend fun emit(value: MapGeometryResponse?) {
    }
}
