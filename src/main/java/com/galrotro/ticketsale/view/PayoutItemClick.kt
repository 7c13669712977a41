/*
 * Click handler for one payout menu item: reports that payout through onPayoutSelected, then
 * closes the menu.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps

internal class PayoutItemClick(
    private val props: TicketSalePayoutProps,
    private val payout: PrelistPayoutMethodType,
    private val isExpanded: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The cast expects Displayed props; PayoutMenuContent only creates this handler when props are
     * Displayed.
     */
    override operator fun invoke() {
        (props as TicketSalePayoutProps.Displayed).onPayoutSelected(payout)
        isExpanded.value = false
    }
}
