/*
 * A cold filtering flow: every collect call collects upstream anew, through a fresh
 * HasMapGeometryCollector wrapped around the caller's collector.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasMapGeometryFlow(
    private val upstream: Flow<Triple<Long, MapConfig, Event>>,
) : Flow<Triple<Long, MapConfig, Event>> {
    override suspend fun collect(collector: FlowCollector<Triple<Long, MapConfig, Event>>) {
        upstream.collect(HasMapGeometryCollector(collector))
    }
}
