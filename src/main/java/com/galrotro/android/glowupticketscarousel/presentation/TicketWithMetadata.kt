package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta
import com.galrotro.domain.common.model.tickets.EventTicketGroup.DisplayMode

import kotlinx.collections.immutable.ImmutableList

/**
 * Composite wrapper for rendering a ticket in the carousel.
 *
 * Combines the [EventTicketGroup] the ticket belongs to with the specific [EventTicket],
 * its owner, seat attributes and barcode information.
 */
public data class TicketWithMetadata(
    val ticket: EventTicket,
    val ticketGroup: EventTicketGroup,
    val ownerId: String,
    val ownerName: String?,
    val seatAttributes: ImmutableList<TicketFaceFieldMeta.SeatAttribute>,
    val partiesClaimedProps: PartiesClaimedProps?,
    val barcodeProps: BarcodeProps,
    val party: EventTicketsPartyResponse? = null,
    val eventTitle: TitleMetadata? = null,
    val schedule: Schedule? = null,
) {
    /**
     * Per-ticket inputs for the barcode area. Equality is structural, so a change in any field,
     * isScanned included, makes the enclosing TicketWithMetadata unequal to its previous value.
     */
    public data class BarcodeProps(
        /**
         * The barcode display mode.
         */
        val displayMode: DisplayMode,

        /**
         * Colors for barcode rendering.
         */
        val colors: Colors,

        /**
         * Cover props deriving cover logic for EventTickets
         */
        val coverProps: CoverProps?,

        /**
         * Whether this specific ticket has been scanned/used.
         */
        val isScanned: Boolean,

        /**
         * The text to display.
         */
        val text: String?,

        val isSecureEntry: Boolean,

        /**
         * Whether this ticket has any barcode data available offline.
         */
        val availableOffline: Boolean,
    ) {

        /**
         * A null coverProps and a CoverProps with isCoverVisible false are separate states, and
         * callers have to handle both.
         */
        public data class CoverProps(
            val isCoverVisible: Boolean,
        )
    }
}
