/*
 * Forwards the geometry URL from each incoming triple's map config to a downstream collector; only
 * the config is read, and the id and event in the triple are ignored.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import kotlinx.coroutines.flow.FlowCollector

internal class GeometryUrlCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Triple<Long, MapConfig, Event>> {
    // Emits the map config's geometry URL, skipping configs without one.
    override suspend fun emit(value: Triple<Long, MapConfig, Event>) {
        value.second
            .geometryUrl
            ?.let { downstream.emit(it) }
    }
}
