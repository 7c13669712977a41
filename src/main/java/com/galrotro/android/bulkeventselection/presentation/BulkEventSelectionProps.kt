/*
 * Bundles what the bulk event selection view needs: display props for both selection stages plus
 * callbacks. onLoadSeatSetGrouping receives the same three identifiers that an initialized
 * ticket-group state stores, and ticketGroupMetaBuilder turns a ticket group id into metadata.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.contract.TicketGroupMeta

data class BulkEventSelectionProps(
    val seatSetSelectionProps: BulkEventSelectionSeatSetSelectionProps,
    val ticketGroupSelectionProps: BulkEventSelectionTicketGroupSelectionProps,
    val onLoadSeatSetGrouping: (SeatSetGroupingArgs) -> Unit,
    val ticketGroupMetaBuilder: (ticketGroupId: String) -> TicketGroupMeta,
    val shouldApplyWindowInsets: Boolean,
) {
    data class SeatSetGroupingArgs(
        val domainId: String?,
        val performerVenueGroupingKey: String,
        val seatSetGroupingKey: String,
    )
}
