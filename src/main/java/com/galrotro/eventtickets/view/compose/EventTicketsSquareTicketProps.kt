/*
 * Holds the display data and click callbacks for one square ticket, with its labels given either
 * as section, row and seat or as a plain list of strings.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps

/**
 * banner and adHocInformation override members of EventTicketsSingleTicketGroupTicket, and
 * onClickInfo is the only nullable callback.
 */
data class EventTicketsSquareTicketProps(
    override val banner: EventTicket.Banner?,
    override val adHocInformation: EventTicketsAdHocInformationProps?,
    val onClick: () -> Unit,
    val ticketIconClickListener: () -> Unit,
    val onClickInfo: (() -> Unit)?,
    val barcodeData: BarcodeData,
    val labels: Labels,
    val partiesClaimedProps: PartiesClaimedProps?,
    val isOnlyItem: Boolean,
    val isBarcodeCovered: Boolean,
) : EventTicketsSingleTicketGroupTicket {
    /**
     * Sealed, so a when over Labels can cover both cases without an else branch.
     */
    sealed interface Labels {

        /**
         * Labels beyond section, row and seat go in other.
         */
        data class SectionRowSeat(
            val section: String,
            val row: String,
            val seat: String,
            val other: List<String>,
        ) : Labels

        data class Other(
            val labels: List<String>,
        ) : Labels
    }
}
