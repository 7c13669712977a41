/*
 * Serializable sealed hierarchy whose single bulk-sale route carries a list of ticket group IDs.
 */
package com.galrotro.android.bulkeventselection.presentation

import kotlinx.serialization.Serializable

@Serializable
internal sealed class BulkEventSelectionNavRoute {
    @Serializable
    data class BulkTicketSale(val ticketGroupIds: List<Int>)
}
