/*
 * Wraps an updated EventTicketsResponse in an inline value class, the only case of this sealed
 * message type.
 */
package com.galrotro.eventtickets.presentation.messages

import com.galrotro.domain.common.model.tickets.EventTicketsResponse

sealed interface ObserveEventTicketsCacheMessage {

    @JvmInline
    value class OnCacheUpdated(val value: EventTicketsResponse) : ObserveEventTicketsCacheMessage
}
