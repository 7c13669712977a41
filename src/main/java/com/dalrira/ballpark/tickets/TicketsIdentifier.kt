package com.dalrira.ballpark.tickets

/**
 * Names the tickets a scan screen shows: by event and team, or (with both left null) by another
 * key the implementation holds, such as a transaction id.
 */
interface TicketsIdentifier {
    val eventId: String?
        get() = null
    val teamId: String?
        get() = null
}
