/*
 * Handles a tap on one quantity item. It first reports the item's count through the Loaded props
 * callback and then closes the dropdown, and it throws if the props are not Loaded.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.MutableState
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps

internal class QuantitySectionMenuItemClick(
    private val props: TicketSaleQuantityProps,
    private val currentQuantity: Int,
    private val isExpandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        (props as TicketSaleQuantityProps.Loaded).onQuantityChanged(currentQuantity)
        isExpandedState.value = false
    }
}
