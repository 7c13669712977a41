package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps a [List][VenueConfig] flow into a single [VenueConfig] flow, emitting the first item
 * of each list, or `null` when the list is `null` or empty.
 **/
internal class VenueConfigFirstFlow(
    private val upstream: Flow<List<VenueConfig>?>,
) : Flow<VenueConfig?> {
    /**
     * Each upstream list produces exactly one downstream emission, so repeated or empty lists
     * still emit.
     */
    override suspend fun collect(collector: FlowCollector<VenueConfig?>) {
        upstream.collect(VenueConfigFirstCollector(collector))
    }
}
