package com.galrotro.domain.common.model.tickets

import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue

/**
 * What a ticket header shows of an event: its id, schedule, venue and display info.
 */
interface EventTicketContent {
    val eventId: String
    val schedule: Schedule?
    val displayInfo: EventTicketDisplayInfoProvider?
    val venue: Venue?
}
