/*
 * Describes the preferences step as either loading or a loaded snapshot of quantity bounds, split,
 * payout and seat choices. The snapshot carries callbacks the UI invokes to report each user pick.
 * The initial choices are confirmed together through one callback that takes the model's
 * Selections value.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption

import kotlinx.collections.immutable.ImmutableList

sealed class BulkPreferencesProps {

    object Loading : BulkPreferencesProps()

    /**
     * The split options and the selected split and payout may be null, so the UI must handle
     * absent values. The payout method list is never null.
     */
    data class Loaded(
        val eventCount: Int,
        val selectedQuantity: Int,
        val minQuantity: Int,
        val maxQuantity: Int,
        val selectedSplitOption: SplitOption?,
        val availableSplitOptions: ImmutableList<SplitOption>?,
        val selectedPayoutMethodType: PrelistPayoutMethodType?,
        val availablePayoutMethods: ImmutableList<PrelistPayoutMethodType>,
        val onUserSelectedQuantity: (Int) -> Unit,
        val ticketIdToSeatNumberMap: Map<String, String?>,
        val seatSelectionProps: BulkSeatSelectionProps,
        val onUserSelectedSeats: (BulkSeatSelectionTicketPositionIds) -> Unit,
        val onUserSelectedSplits: (SplitOption) -> Unit,
        val onUserSelectedPayout: (PrelistPayoutMethodType) -> Unit,
        val showPreferencesModal: Boolean,
        val onInitialPreferencesConfirmed: (BulkTicketSaleListingModel.Loaded.Preferences.Selections) -> Unit,
    ) : BulkPreferencesProps()
}
