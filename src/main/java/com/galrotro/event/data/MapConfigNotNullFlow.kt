package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.MapConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call collects upstream again through a new NotNullMapConfigCollector.
 */
class MapConfigNotNullFlow(private val upstream: Flow<MapConfig?>) : Flow<MapConfig> {
    override suspend fun collect(collector: FlowCollector<MapConfig>) {
        upstream.collect(NotNullMapConfigCollector(collector))
    }
}
