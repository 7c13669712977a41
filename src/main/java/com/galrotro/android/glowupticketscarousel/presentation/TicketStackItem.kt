/*
 * Pairs a ticket with metadata and its event ticket group as a value type that compares and hashes
 * by both fields.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.domain.common.model.tickets.EventTicketGroup

public class TicketStackItem(
    public val ticketWithMetadata: TicketWithMetadata,
    public val ticketGroup: EventTicketGroup,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TicketStackItem &&
            ticketWithMetadata.equals(other.ticketWithMetadata) &&
            ticketGroup.equals(other.ticketGroup)
    }

    override fun hashCode(): Int {
        var result = ticketWithMetadata.hashCode()
        // Computes 31*a+b, so hashes 1 and 2 give 33. This uses the same two fields as equals.
        result = 31 * result + ticketGroup.hashCode()
        return result
    }

    override fun toString(): String = "TicketStackItem(ticketWithMetadata=$ticketWithMetadata, ticketGroup=$ticketGroup)"
}
