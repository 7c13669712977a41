/*
 * Handles transfer clicks on the event tickets screen by opening either the transfer manager for
 * the event or the details of one tapped ticket. Both calls are tagged with the fragment's page
 * view identifier. Nothing happens unless the factory's listener and its fragment exist when the
 * click is invoked.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.transfers.view.toItemStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.java.tracker.TsmEnumTransfersItemActivityType
import com.galrotro.java.tracker.TsmEnumTransfersItemPageType
import com.galrotro.java.tracker.TsmTransfersItemClick

// classId 0 opens the transfer manager, any other value opens a single ticket's transfer details.
internal class EventTicketsEpoxyModelFactoryLambda13(
    private val factory: EventTicketsEpoxyModelFactory,
    private val transfers: EventTicketsResponse.TransferInitiationTransfers,
    private val classId: Int,
) : Function1<Any, Unit> {

    override fun invoke(`it`: Any) {
        when (classId) {
            0 -> {
                factory.listener?.fragment?.let { fragment ->
                    fragment.presenter.openTransferManager(
                        transfers.event,
                        fragment.pageViewIdentifier,
                    )
                }
            }

            else -> {
                // Only this branch uses the argument, which must be a Ticket; branch 0 ignores it.
                val ticket = `it` as Ticket
                factory.listener?.fragment?.let { fragment ->
                    fragment.presenter.openTransferDetails(
                        transfers.event,
                        ticket,
                        fragment.pageViewIdentifier,
                    )
                    // After the details open, a transfers item click is tracked. A null status
                    // maps to no activity, AVAILABLE to SEND, UNAVAILABLE to QUESTION and any
                    // other status to MORE. The count is the number of ticket ids, so a ticket
                    // with three ids and status AVAILABLE logs SEND with 3, and missing ids log
                    // null.
                    fragment.analytics.track(
                        TsmTransfersItemClick(
                            when (ticket.status) {
                                null -> null
                                Ticket.Status.AVAILABLE -> TsmEnumTransfersItemActivityType.SEND
                                Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemActivityType.QUESTION
                                else -> TsmEnumTransfersItemActivityType.MORE
                            },
                            TsmEnumTransfersItemPageType.EVENT_TICKETS,
                            ticket.ticketIds?.size?.toLong(),
                        ).withEventId(transfers.event.id)
                            .withStatus(ticket.status?.let { toItemStatus(it) }),
                    )
                }
            }
        }
    }
}
