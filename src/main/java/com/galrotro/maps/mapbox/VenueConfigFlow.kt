/*
 * Flow wrapper that turns an upstream flow of venue ids into a flow of config lists through the
 * venue config collector.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.VenueConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VenueConfigFlow(
    private val upstream: Flow<Long>,
    private val impl: MapDataControllerImpl,
) : Flow<List<VenueConfig>?> {
    override suspend fun collect(
        collector: FlowCollector<List<VenueConfig>?>) {
        // Each collection gets its own collector around its own downstream.
        upstream.collect(VenueConfigCollector(collector, impl))
    }
}
