/*
 * Builds an Epoxy list of transferable tickets for one event. setData stores the event and its
 * ticket groups and requests a rebuild. buildModels then flattens the groups, caps the result at
 * maxCount, and wires a click callback and a focused-visibility callback to each ticket row.
 * Nothing is rendered until setData has supplied an event.
 */
package com.galrotro.android.transfers.manager

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferManagerController(
    itemClickListener: (Event, Ticket) -> Unit = { _, _ ->
        // nothing to do
    },
    private val showListener: (Event, Ticket) -> Unit = { _, _ ->
        // nothing to do
    },
    private val maxCount: Int = Int.MAX_VALUE
) : EpoxyController() {

    var itemClickListener: (Event, Ticket) -> Unit = itemClickListener
        set(value) {
            // Rebuilds only when a different listener is assigned, so new rows capture the new
            // callback without redundant rebuilds.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    private var event: Event? = null
    private var ticketGroups: List<TicketGroup> = listOf()

    fun setData(event: Event, ticketGroups: List<TicketGroup>) {
        this.event = event
        this.ticketGroups = ticketGroups
        requestModelBuild()
    }

    override fun buildModels() {
        event?.let { theEvent ->
            val tickets = mutableListOf<Ticket>()
            // Groups are concatenated in order, so maxCount cuts across group boundaries: with
            // groups of 3 and 4 tickets and a maxCount of 5, the list shows all 3 tickets from the
            // first group and 2 from the second.
            ticketGroups.forEach { group ->
                tickets.addAll(group.tickets)
            }
            tickets
                .take(maxCount)
                .forEach { ticket ->
                    TransferableTicketViewModel_()
                        .id(ticket.transferId)
                        .ticket(ticket)
                        .clickListener { itemClickListener(theEvent, ticket) }
                        .onVisibilityStateChanged { _, _, visibilityState ->
                            if (visibilityState == VisibilityState.FOCUSED_VISIBLE) {
                                // Fires on each change into FOCUSED_VISIBLE, so it can run more
                                // than once for the same ticket as its row scrolls in and out of
                                // focus.
                                showListener(theEvent, ticket)
                            }
                        }
                        .addTo(this)
                }
        }
    }
}
