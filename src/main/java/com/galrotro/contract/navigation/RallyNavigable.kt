package com.galrotro.contract.navigation

interface RallyNavigable : Navigable {
    suspend fun navigateToEventTickets(eventId: String)

    /**
     * Non-suspending counterpart of navigateToEventTickets that callers can pass as a lambda.
     */
    fun interface EventTicketsDelegate {
        fun navigateToEventTickets(eventId: String)
    }
}
