/*
 * Opens an event's tickets; the suspending form returns a failure or null, and the delegate form
 * returns nothing.
 */
package com.galrotro.contract.navigation

import com.galrotro.domain.common.failure.domain.UnknownDomain

interface RallyNavigable : Navigable {
    suspend fun navigateToEventTickets(eventId: String?): UnknownDomain.Failure?

    fun interface EventTicketsDelegate {
        fun navigateToEventTickets(eventId: String?)
    }
}
