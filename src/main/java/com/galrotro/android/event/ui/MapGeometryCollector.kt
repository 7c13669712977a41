/*
 * A flow collector that stores each map geometry response on the fragment's mapGeometry property,
 * replacing the previous value.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MapGeometryCollector(
    private val fragment: MapboxUiEventFragment
): FlowCollector<MapGeometryResponse?> {
    /**
     * A null emission clears the stored geometry; it is not skipped.
     */
    override suspend fun emit(value: MapGeometryResponse?) {
        fragment.mapGeometry = value
    }
}
