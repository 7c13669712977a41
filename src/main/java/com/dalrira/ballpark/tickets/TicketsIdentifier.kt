package com.dalrira.ballpark.tickets

/**
 * Names the event and team whose tickets a scan screen shows.
 */
interface TicketsIdentifier {
    val eventId: String
    val teamId: String
}
