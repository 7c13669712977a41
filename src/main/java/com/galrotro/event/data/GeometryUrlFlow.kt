/*
 * Turns a flow of id, config and event triples into a flow of geometry URLs by wrapping each
 * collector in GeometryUrlCollector; every collect call collects the source anew.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GeometryUrlFlow(
    private val source: Flow<Triple<Long, MapConfig, Event>>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GeometryUrlCollector(collector))
    }
}
