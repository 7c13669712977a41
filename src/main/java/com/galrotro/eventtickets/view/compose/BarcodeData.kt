package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

/**
 * Ticket information needed to display barcodes.
 */
data class BarcodeData(
    /**
     * The ticket used to display the contents of the barcodes
     */
    val ticket: EventTicket,
    /**
     * Display mode of the ticket group
     */
    val displayMode: EventTicketGroup.DisplayMode,
    /**
     * Rally colour palette
     */
    val colors: Colors,
    /**
     * Whether brightness mode is enabled
     */
    val brightnessModeEnabled: Boolean,
)
