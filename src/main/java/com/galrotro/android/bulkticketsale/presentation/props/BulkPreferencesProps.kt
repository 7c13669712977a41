/*
 * Models the bulk-sale preferences screen as either loading or loaded, with eventCount available
 * in both states. The loaded state holds quantity, split, seat and payout choices together with
 * their options. It also carries callbacks through which the UI reports selections and section
 * navigation.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.collections.immutable.ImmutableList

sealed interface BulkPreferencesProps {
    /**
     * Declared on the interface, so callers can read the event count without checking which state
     * is active.
     */
    val eventCount: Int

    /**
     * Holds only the event count, since no preference values are available yet.
     */
    data class Loading(override val eventCount: Int) : BulkPreferencesProps

    /**
     * Split fields and the payout selection are nullable, while the payout options list is not.
     * Nothing here checks that selectedQuantity lies between minQuantity and maxQuantity.
     */
    data class Loaded(
        override val eventCount: Int,

        // Quantity
        val selectedQuantity: Int,
        val minQuantity: Int,
        val maxQuantity: Int,

        // Splits
        val selectedSplitOption: BulkSplitOption?,
        val availableSplitOptions: ImmutableList<BulkSplitOption>?,

        // Payout
        val selectedPayoutMethodType: PrelistPayoutMethodType?,
        val availablePayoutMethods: ImmutableList<PrelistPayoutMethodType>,

        val onUserSelectedQuantity: (Int) -> Unit,
        val seatSelectionProps: BulkTicketSaleSeatSelectionProps,
        val onUserSelectedSeats: (BulkSeatSelectionTicketPositionIds?) -> Unit,
        val onUserSelectedSplits: (BulkSplitOption?) -> Unit,
        val onUserSelectedPayout: (PrelistPayoutMethodType?) -> Unit,
        val onPreferencesShown: () -> Unit,
        val onUserNavigatedToPreferenceSection: (TsmEnumSellItemItemType) -> Unit,
        val onUserExitedPreferenceSection: (TsmEnumSellPreferencePageType) -> Unit,

        val hasParty: Boolean,
        val currencyDisclaimerConfig: BulkPayoutCurrencyDisclaimerConfig,
    ) : BulkPreferencesProps
}
