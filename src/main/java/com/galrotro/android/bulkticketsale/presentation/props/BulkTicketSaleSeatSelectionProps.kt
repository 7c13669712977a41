/*
 * Holds the seat-selection state for display: the chosen option, the options offered, whether
 * choosing is enabled, and optional section and row labels.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import kotlinx.collections.immutable.ImmutableList

public data class BulkTicketSaleSeatSelectionProps(
    val selectedSeatSelection: BulkSeatSelectionTicketPositionIds,
    val availableSeatSelections: ImmutableList<BulkSeatSelectionTicketPositionIds>,
    val seatSelectionEnabled: Boolean,
    val section: String?,
    val row: String?,
)
