/*
 * Pairs the currently selected seat positions with the list of offered ones. Both are nullable,
 * and the companion object is empty.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds

import kotlinx.collections.immutable.ImmutableList

data class BulkSeatSelectionProps(
    val selectedSeatSelection: BulkSeatSelectionTicketPositionIds?,
    val availableSeatSelections: ImmutableList<BulkSeatSelectionTicketPositionIds>?,
) {

    companion object
}
