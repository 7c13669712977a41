package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

/** Collector for [VenueConfigFirstFlow]; emits the first item of each list, or null */
internal class VenueConfigFirstCollector(private val collector: FlowCollector<VenueConfig?>) : FlowCollector<List<VenueConfig>?> {
    override suspend fun emit(value: List<VenueConfig>?) {
        // A null list and an empty list both become null, so downstream cannot tell them apart.
        val item = value?.firstOrNull()
        collector.emit(item)
    }
}
