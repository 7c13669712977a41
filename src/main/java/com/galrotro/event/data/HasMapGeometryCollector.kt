/*
 * A filtering collector stage: it reads the Event in each triple's third slot and forwards
 * matching triples to downstream unchanged.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values whose event has map geometry. */
class HasMapGeometryCollector(
    private val downstream: FlowCollector<Triple<Long, MapConfig, Event>>,
) : FlowCollector<Triple<Long, MapConfig, Event>> {
    override suspend fun emit(value: Triple<Long, MapConfig, Event>) {
        // Non-matching triples are dropped silently, with no signal to downstream.
        if (value.third.taxonomyType.hasMapGeometry) downstream.emit(value)
    }
}
