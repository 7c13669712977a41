/*
 * Identifies what gets tracked: an event by its EventId, or a performer by a Long id.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.identifier.EventId

sealed interface TrackTarget {
    data class Event(
        val id: EventId,
    ) : TrackTarget

    data class Performer(
        val id: Long,
    ) : TrackTarget
}
