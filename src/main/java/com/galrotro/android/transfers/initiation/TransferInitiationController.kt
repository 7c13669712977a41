/*
 * Turns the transfer-initiation screen state into an Epoxy model list and routes ticket taps to
 * the two callbacks given at construction. Assigning state triggers a rebuild, and buildModels
 * then emits nothing unless the state is Loaded. For a Loaded state it emits one model per ticket.
 * When there is more than one group, it adds a group header after each group's tickets. It
 * finishes with the header and event models.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransferableTicketViewModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket

class TransferInitiationController(
    private val showTransfer: (event: Event, ticket: Ticket) -> Unit,
    private val showDetails: (event: Event, ticket: Ticket) -> Unit
) : EpoxyController() {

    /**
     * Every assignment, even of null or an equal value, schedules a model rebuild; null yields an
     * empty list.
     */
    internal var state: TransferInitiationFragment.State? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        add(
            when (val state = state) {
                is TransferInitiationFragment.State.Loaded -> {
                    val header = TransferInitiationHeaderViewModel_()
                        .id(R.id.header)
                        .header(state.header)
                    val event = TransferInitiationEventViewModel_()
                        .id(R.id.event)
                        .event(state.event)
                    // The tap handler captures this event for both callbacks, whichever group the
                    // ticket sits in.
                    val ungrouped = state.event
                    state.ticketGroups
                        .let {
                            // Group headers are only added when there are at least two groups;
                            // with a single group the tickets stand alone.
                            val hasMultipleGroups = it.size > 1
                            // For groups [A, B] and [C] the output order is A, B, header of group
                            // 1, C, header of group 2, then the screen header and event models.
                            it.flatMap { group ->
                                val uniqueId = group
                                    .tickets
                                    .flatMap { it.ticketIds ?: emptyList() }
                                    .joinToString()
                                group
                                    .tickets
                                    .map { ticket ->
                                        TransferableTicketViewModel_()
                                            .id(ticket.hashCode())
                                            .ticket(ticket)
                                            .clickListener(
                                                { clickedTicket: Ticket ->
                                                    when (clickedTicket.status) {
                                                        // Status is read from the ticket passed to the
                                                        // listener, but both callbacks receive the ticket
                                                        // this model was built with; any other status is
                                                        // ignored.
                                                        Ticket.Status.AVAILABLE -> {
                                                            showTransfer(ungrouped, ticket)
                                                        }
                                                        Ticket.Status.PENDING, Ticket.Status.ACCEPTED -> {
                                                            showDetails(ungrouped, ticket)
                                                        }
                                                        else -> {
                                                        }
                                                    }
                                                }
                                            )
                                    }
                                    .let {
                                        when {
                                            hasMultipleGroups -> {
                                                it + listOf(
                                                    TransferableTicketGroupHeaderViewModel_()
                                                        .id(uniqueId)
                                                        .ticketGroup(group)
                                                )
                                            }
                                            else -> it
                                        }
                                    }
                            }
                        } + listOf(header, event)
                }
                else -> emptyList()
            }
        )
    }
}
