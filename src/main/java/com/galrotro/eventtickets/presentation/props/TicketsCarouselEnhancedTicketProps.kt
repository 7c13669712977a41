package com.galrotro.eventtickets.presentation.props

import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields

internal class TicketsCarouselEnhancedTicketProps(
    val ticket: EventTicket,
    val sortedMetaFields: SortedEventTicketGroupMetaFields,
    val primaryTeamColor: ColorHex?,
    val notes: String?,
    val onTicketClicked: () -> Unit,
    val onInfoClicked: (() -> Unit)?,
    val partiesClaimedProps: PartiesClaimedProps?,
) {

    /**
     * The callbacks take part in equality. Recreating onTicketClicked or onInfoClicked makes
     * otherwise identical props unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketsCarouselEnhancedTicketProps) return false
        return ticket == other.ticket &&
            sortedMetaFields == other.sortedMetaFields &&
            primaryTeamColor == other.primaryTeamColor &&
            notes == other.notes &&
            onTicketClicked == other.onTicketClicked &&
            onInfoClicked == other.onInfoClicked &&
            partiesClaimedProps == other.partiesClaimedProps
    }

    override fun hashCode(): Int {
        var result = ticket.hashCode()
        result = 31 * result + sortedMetaFields.hashCode()
        // This is Kotlin's Any?.hashCode extension, which returns 0 for null. A missing color,
        // notes, info callback or partiesClaimedProps therefore never throws here.
        result = 31 * result + primaryTeamColor.hashCode()
        result = 31 * result + notes.hashCode()
        result = 31 * result + onTicketClicked.hashCode()
        result = 31 * result + onInfoClicked.hashCode()
        result = 31 * result + partiesClaimedProps.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketsCarouselEnhancedTicketProps(ticket=$ticket, sortedMetaFields=$sortedMetaFields, primaryTeamColor=$primaryTeamColor, notes=$notes, onTicketClicked=$onTicketClicked, onInfoClicked=$onInfoClicked, partiesClaimedProps=$partiesClaimedProps)"
    }

}
