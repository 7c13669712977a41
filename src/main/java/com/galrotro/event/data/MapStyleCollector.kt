/*
 * Passes each venue config's map style on to the downstream collector and drops any value whose
 * map style is null.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import kotlinx.coroutines.flow.FlowCollector

internal class MapStyleCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<VenueConfigAndMapStyle> {
    override suspend fun emit(value: VenueConfigAndMapStyle) {
        value.mapStyle?.let { downstream.emit(it) }
    }
}
