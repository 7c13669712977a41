/*
 * Turns a destination name plus optional identifiers into a DayOfEventRoute, falling back to
 * Unknown rather than throwing when data is missing or the name is unrecognised.
 */
package com.galrotro.domain.common.model.route

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.route.DayOfEventRoute.Parties
import com.galrotro.domain.common.model.route.DayOfEventRoute.ViewTickets

object DayOfEventRouteMapper {
    /**
     * Maps a destination name to a route; without a destination the account linking route is used if given.
     */
    fun toDayOfEventRoute(
        eventId: EventId,
        destination: String? = null,
        partyId: Long? = null,
        ticketGroupId: String? = null,
        accountLinking: DayOfEventRoute.AccountLinking.EventTickets? = null,
    ): DayOfEventRoute {
        // An empty destination is treated like null, so "" reaches the account-linking branch.
        return when (destination?.takeIf { it.isNotEmpty() }) {
            // A null or empty ticket group id yields Unknown instead of a ViewTickets route.
            ViewTickets.ROUTE_VIEW_TICKETS -> ticketGroupId?.takeIf { it.isNotEmpty() }?.let {
                ViewTickets(eventId = eventId, ticketGroupId = it)
            } ?: DayOfEventRoute.Unknown

            // Needs only eventId; any partyId or ticketGroupId passed is ignored.
            Parties.ROUTE_PARTY_CREATION -> Parties.Creation(eventId = eventId)

            // Only a null partyId gives Unknown; zero or negative ids still build an Overview.
            Parties.ROUTE_PARTY_OVERVIEW -> partyId?.let {
                Parties.Overview(partyId = it, eventId = eventId)
            } ?: DayOfEventRoute.Unknown

            // Example: destination "" and accountLinking null gives Unknown.
            null -> accountLinking ?: DayOfEventRoute.Unknown

            else -> DayOfEventRoute.Unknown
        }
    }
}
