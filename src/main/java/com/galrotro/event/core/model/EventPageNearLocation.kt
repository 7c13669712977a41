/*
 * Pairs one page of events, held as a set, with an optional city location.
 */
package com.galrotro.event.core.model

import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.Page

public data class EventPageNearLocation(
    public val location: CityLocation?,
    public val events: Page<Set<Event>>,
)
