/*
 * Handles one tickets content emission for the fragment. It first tracks an event show with counts
 * taken from the response, stores the account linking data on the fragment, and tracks a ticket
 * group show when the response holds exactly one group. It then reads and removes the "tfc"
 * argument and, when that matches a valid bucket, opens the transfer dialog for the first eligible
 * group. The input must be a DayOfEventData.Content, or the cast throws; the result is always
 * Unit.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.os.bundleOf
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.tracker.TsmUserTicketsEventShow
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow

internal class EventTicketsFragmentSubscribe12(private val eventTicketsFragment: EventTicketsFragment) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as DayOfEventData.Content<*>).let { data ->
            val response = data.response as EventTicketsResponse?

            val event = if (response != null) {
                // Absent lists count as 0 and a non-numeric event id as -1; e.g. 3 groups and null
                // passes give 3 and 0.
                TsmUserTicketsEventShow(
                    response.eventId.toLongOrNull() ?: -1L,
                    response.ticketGroups?.data?.size?.toLong() ?: 0L,
                    response.passes?.data?.size?.toLong() ?: 0L,
                    response.outgoingTransfers?.data?.size?.toLong() ?: 0L,
                    response.listings?.data?.size?.toLong() ?: 0L,
                    response.orderStatuses.size.toLong()
                )
            } else {
                // With no response every field is -1, so a missing response is told apart from one
                // whose lists are empty.
                TsmUserTicketsEventShow(-1L, -1L, -1L, -1L, -1L, -1L)
            }

            eventTicketsFragment.analytics.track(event)

            // Assigned on every emission, so a null response clears any earlier value.
            eventTicketsFragment.mlbAccountLinkingData = response?.mlbAccountLinkingData

            response?.ticketGroups?.data?.let { data ->
                if (data.size == 1) {
                    // Only a lone group is reported; e.g. one group with 4 tickets tracks its id,
                    // its parent id or the event id fallback, and 4.
                    val eventId = response.eventId
                    val event =
                        TsmUserTicketsTicketGroupShow(
                            data.first().id,
                            data.first().parentIdOrFallback(eventId),
                            data.first().tickets.size.toLong()
                        ).apply {
                            this.parent_event_id = eventId.toLongOrNull() ?: -1L
                        }
                    eventTicketsFragment.analytics.track(event)
                }
            }

            eventTicketsFragment.arguments?.let { arguments ->
                val tfcBucket = arguments.getString("tfc")

                // A missing or unmatched "tfc" value falls back to INVALID.
                val bucket = EventTicketsFragment.TransferForCreditBucket.values()
                    .firstOrNull { it.key == tfcBucket }
                    ?: EventTicketsFragment.TransferForCreditBucket.INVALID

                // Removing the key right after reading it means later emissions no longer see this
                // value, so the dialog step acts on it once.
                arguments.remove("tfc")

                if (bucket != EventTicketsFragment.TransferForCreditBucket.INVALID) {
                    val eventId = response?.eventId

                    // First group that can be sent and holds more than one ticket
                    response?.ticketGroups?.data
                        ?.filter { ticketGroup ->
                            ticketGroup.actions?.any { action ->
                                action.type == EventTicketGroup.Action.Type.SEND
                            } == true
                        }?.firstOrNull { ticketGroup ->
                            ticketGroup.tickets.size > 1
                        }?.also { eligibleTicketGroup ->
                            if (eventId != null) {
                                val childFragmentManager = eventTicketsFragment.childFragmentManager
                                // The dialog gets the enum name, not the key read from the
                                // arguments.
                                val transferForCreditFlag = bucket.name
                                val listener = EventTicketsFragmentSubscribe12Param2(
                                    eventTicketsFragment,
                                    eligibleTicketGroup
                                )

                                // A dialog already registered under the tag is reused as is; only
                                // a fresh instance gets the event id and bucket arguments.
                                val dialog = childFragmentManager
                                    .findFragmentByTag("EventTicketsTransferForCreditFragment")
                                    as? EventTicketsTransferForCreditFragment
                                    ?: EventTicketsTransferForCreditFragment().apply {
                                        this.arguments = bundleOf(
                                            "event_id" to eventId,
                                            "tfc" to transferForCreditFlag
                                        )
                                    }

                                // Skips a dialog that is already added, leaving its listener
                                // untouched and avoiding a second show.
                                if (!dialog.isAdded) {
                                    dialog.listener = listener
                                    dialog.show(childFragmentManager, "EventTicketsTransferForCreditFragment")
                                }
                            }
                        }
                }
            }
        }

        return Unit
    }
}
