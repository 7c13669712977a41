package com.galrotro.eventtickets.presentation.props

import com.galrotro.android.debug.ConfigPreferences
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import java.util.Date

class TicketsCarouselEnhancedTicketProps(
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

    companion object {
        /**
         * The constructor under a name Java can call: the Epoxy model builds these props after
         * each bind, and the value-class parameters keep the constructor itself out of its reach.
         */
        @JvmStatic
        @JvmName("of")
        fun of(
            ticket: EventTicket,
            sortedMetaFields: SortedEventTicketGroupMetaFields,
            primaryTeamColor: ColorHex?,
            notes: String?,
            onTicketClicked: () -> Unit,
            onInfoClicked: (() -> Unit)?,
            partiesClaimedProps: PartiesClaimedProps?,
        ): TicketsCarouselEnhancedTicketProps = TicketsCarouselEnhancedTicketProps(
            ticket, sortedMetaFields, primaryTeamColor, notes, onTicketClicked, onInfoClicked, partiesClaimedProps,
        )

        /**
         * Props for one enhanced carousel cell, from its ticket and its group's fields, team color
         * and party claim. The notes are the ticket's own. The cell's clicks are not part of these
         * props: TicketsCarouselContent takes them, so the ticket click does nothing here and no
         * info button is set. The config, formatter and experiments the cell hands over have no
         * field here to feed.
         */
        fun create(
            ticket: EventTicket,
            legacyAppConfigHelper: ConfigPreferences?,
            formatter: ((Date) -> String)?,
            eventTicketsExperiments: GetExperimentAssignmentLogic?,
            sortedTicketMetaFields: SortedEventTicketGroupMetaFields,
            primaryTeamColor: ColorHex?,
            claimedProps: PartiesClaimedProps?,
        ): TicketsCarouselEnhancedTicketProps = TicketsCarouselEnhancedTicketProps(
            ticket = ticket,
            sortedMetaFields = sortedTicketMetaFields,
            primaryTeamColor = primaryTeamColor,
            notes = ticket.notes,
            onTicketClicked = {},
            onInfoClicked = null,
            partiesClaimedProps = claimedProps,
        )
    }

}
