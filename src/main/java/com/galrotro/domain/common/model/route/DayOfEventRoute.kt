/*
 * Defines the parcelable day-of-event destinations: viewing a ticket group, account-linking
 * results, party overview or creation, and an Unknown fallback. Because the interface is sealed
 * and Parcelable, callers can match every variant exhaustively with `when` and pass a route
 * between Android components. The route name constants in the companions are the strings
 * DayOfEventRouteMapper compares a destination against.
 */
package com.galrotro.domain.common.model.route

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.MlbUserIntentType
import kotlinx.parcelize.Parcelize

sealed interface DayOfEventRoute : Parcelable {

    @Parcelize
    data class ViewTickets(
        val eventId: EventId,
        val ticketGroupId: String,
    ) : DayOfEventRoute {
        companion object {
            /**
             * Destination string the mapper matches exactly to build this route.
             */
            const val ROUTE_VIEW_TICKETS = "view_tickets"
        }
    }

    /**
     * Carries the outcome of account linking; the mapper can return only the EventTickets variant,
     * and only when no destination is given.
     */
    sealed interface AccountLinking : DayOfEventRoute {
        val success: Boolean
        val userIntentType: MlbUserIntentType?
        val toastCopy: String?

        @Parcelize
        data class MyTickets(
            override val success: Boolean,
            override val toastCopy: String?,
            override val userIntentType: MlbUserIntentType?,
        ) : AccountLinking

        @Parcelize
        data class EventTickets(
            override val success: Boolean,
            override val toastCopy: String?,
            override val userIntentType: MlbUserIntentType?,
        ) : AccountLinking
    }

    /**
     * Both party routes keep the event they belong to; Overview also needs a party id.
     */
    sealed interface Parties : DayOfEventRoute {
        val eventId: EventId

        companion object {
            const val ROUTE_PARTY_OVERVIEW = "party_overview"
            const val ROUTE_PARTY_CREATION = "party_creation"
        }

        @Parcelize
        data class Overview(
            val partyId: Long,
            override val eventId: EventId,
        ) : Parties

        @Parcelize
        data class Creation(
            override val eventId: EventId,
        ) : Parties
    }

    /**
     * Fallback for unrecognised destinations or routes whose required id is missing.
     */
    @Parcelize
    data object Unknown : DayOfEventRoute
}
