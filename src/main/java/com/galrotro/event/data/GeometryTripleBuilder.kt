/*
 * Bundles an id, a map config and an event into one Triple, the element type that GeometryUrlFlow
 * and GeometryUrlCollector consume.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig

internal object GeometryTripleBuilder : suspend (Long, MapConfig, Event) -> Triple<Long, MapConfig, Event> {
    override suspend fun invoke(
        id: Long,
        config: MapConfig,
        event: Event,
    ): Triple<Long, MapConfig, Event> = Triple(id, config, event)
}
