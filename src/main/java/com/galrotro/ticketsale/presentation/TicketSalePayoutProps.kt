/*
 * Models the payout method section: displayed with its choices, current selection and selection
 * callback, or else loading or hidden.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import kotlinx.collections.immutable.PersistentList

internal sealed class TicketSalePayoutProps {
    data class Displayed(
        val selectedPayout: PrelistPayoutMethodType?,
        val availablePayouts: PersistentList<PrelistPayoutMethodType>,
        val onPayoutSelected: (PrelistPayoutMethodType) -> Unit
    ) : TicketSalePayoutProps()

    object Loading : TicketSalePayoutProps()

    object Hidden : TicketSalePayoutProps()

    /**
     * An empty companion, so extensions can target TicketSalePayoutProps.Companion.
     */
    companion object
}
