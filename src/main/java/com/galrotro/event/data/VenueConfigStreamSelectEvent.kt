/*
 * Returns the event it is given as is, whatever the id.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event

internal class VenueConfigStreamSelectEvent {
    suspend operator fun invoke(
        id: Long,
        event: Event,
    ): Event = event
}
