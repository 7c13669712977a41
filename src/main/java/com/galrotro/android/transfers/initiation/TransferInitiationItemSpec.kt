/*
 * Describes four item kinds for transfer initiation: an event, a response header, a ticket-group
 * header and a ticket. Each is a data class holding its model and a string key.
 */
package com.galrotro.android.transfers.initiation

import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.TransfersEventResponse

sealed interface TransferInitiationItemSpec {
    val key: String

    data class EventItem(val event: Event, override val key: String = "event") : TransferInitiationItemSpec

    data class HeaderItem(val header: TransfersEventResponse.Header, override val key: String = "header") : TransferInitiationItemSpec

    /**
     * Group-header and ticket items take no default key, so each caller supplies one.
     */
    data class TicketGroupHeaderItem(val ticketGroup: TicketGroup, override val key: String) : TransferInitiationItemSpec

    data class TicketItem(
        val props: TransferableTicketViewProps,
        override val key: String
    ) : TransferInitiationItemSpec
}
