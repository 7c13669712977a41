/*
 * Opens the ticket group named by a ViewTickets deep link once both the response and the auth user
 * are loaded. Each guard returns without setting the flag, so repeated calls retry as state
 * changes until the group appears.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin

internal fun EventTicketsFragment.handleViewTicketsRoute(
    eventTicketsResponse: State<EventTicketsResponse?>,
    dayOfEventRouteHandled: MutableState<Boolean>,
    isAuthUserLoaded: State<Boolean>,
) {
    val currentResponse = eventTicketsResponse.value ?: return
    val route = dayOfEventRoute as? DayOfEventRoute.ViewTickets ?: return

    if (dayOfEventRouteHandled.value || !isAuthUserLoaded.value) return

    val ticketGroup = currentResponse
        .ticketGroups
        ?.data
        ?.firstOrNull { it.id == route.ticketGroupId }

    // A ticketGroupId not present in the response leaves the route pending instead of failing.
    if (ticketGroup == null) return

    // The flag is set before the tap handler runs, so later calls return early.
    dayOfEventRouteHandled.value = true

    (presenter as EventTicketsPresenterImpl).onItemTapped(ticketGroup, TsmEnumUserTicketsTicketUiOrigin.fromSerializedName(uiOrigin))
}
