/*
 * Packs a Long, a venue config and an event into the Triple that rowLinesGeometryFlatMapLatest
 * takes.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

private val rowLinesGeometryTriple: suspend (Long, VenueConfig, Event) -> Triple<Long, VenueConfig, Event> = ::Triple
