/*
 * Exposes the map styles of a venue config flow as a flow of strings, filtering them through
 * MapStyleCollector on each collect call.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.VenueConfigAndMapStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapStyleFlow(
    private val source: Flow<VenueConfigAndMapStyle>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MapStyleCollector(collector))
    }
}
