/*
 * Lists every destination the day-of-event deeplink parser can produce as a sealed set of results,
 * each carrying the ids and options its screen needs. requiresAuth tells callers whether sign-in
 * must come before handling; only None and MyTicketsWithAccountLinking skip it. Because the when
 * is an exhaustive expression over the sealed interface, adding a result will not compile until
 * its auth rule is added.
 */
package com.galrotro.android.dayofevent.deeplink

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin

sealed interface DayOfEventDeeplinkResult {
    fun requiresAuth(): Boolean = when (this) {
        is None -> false
        is EventTickets -> true
        is EventRefunds -> true
        is VenueLink -> true
        is MembershipCard -> true
        is SellActivity -> true
        is SellActivityList -> true
        is MyTicketsWithAccountLinking -> false
        is EventTicketPointer -> true
        is AddTickets -> true
    }

    data object None : DayOfEventDeeplinkResult

    /**
     * destination holds the raw destination parameter, while focusedWidget is derived from it or
     * from focused_widget_id; partyId is null when absent or non-numeric.
     */
    data class EventTickets(
        val eventId: String,
        val destination: String?,
        val partyId: Long?,
        val ticketGroupId: String?,
        val focusedWidget: String?,
        val uiOrigin: TsmEnumUserTicketsTicketUiOrigin?,
        val liveUpdateAction: String?,
        val accountLinking: DayOfEventRoute.AccountLinking.EventTickets?
    ) : DayOfEventDeeplinkResult

    /** Refunds for the tickets of an event. */
    data class EventRefunds(val eventId: String) : DayOfEventDeeplinkResult

    data class MembershipCard(val membershipCardId: String) : DayOfEventDeeplinkResult

    data class MyTicketsWithAccountLinking(
        val accountLinking: DayOfEventRoute.AccountLinking.MyTickets
    ) : DayOfEventDeeplinkResult

    /**
     * accountLinking here is the MyTickets variant, since venue links carry no event id.
     */
    data class VenueLink(val venueId: String, val accountLinking: DayOfEventRoute.AccountLinking.MyTickets?) : DayOfEventDeeplinkResult
    data class EventTicketPointer(val pointerData: MyTicketsEventTicketPointerData) : DayOfEventDeeplinkResult

    /** Opens the add tickets screen. */
    data object AddTickets : DayOfEventDeeplinkResult

    /**
     * transactionId comes from the web listing parameter or the last segment of an activity URI;
     * selectedTab defaults to ACTIVE.
     */
    data class SellActivity(val transactionId: String, val selectedTab: ActivityListingFilter) : DayOfEventDeeplinkResult
    data class SellActivityList(val selectedTab: ActivityListingFilter) : DayOfEventDeeplinkResult
}
