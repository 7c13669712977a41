package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.event.Event

/** Ignores the previous value and returns the id of the given event. */
internal val VenueConfigEventIdSelector: suspend (Long, Event) -> Long = { _, event -> event.id }
