/*
 * Fills the quantity dropdown with one item for each allowed count from the minimum to the
 * maximum, inclusive. Each item gets a click handler that selects its count and closes the menu,
 * and a label that highlights the current count.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps

internal class QuantitySectionMenuContent(
    private val props: TicketSaleQuantityProps,
    private val isExpandedState: MutableState<Boolean>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // This cast throws unless the props are Loaded. Once it passes, props is smart-cast, so
        // the next line reads minQuantity directly.
        val maxQuantity = (props as TicketSaleQuantityProps.Loaded).maxQuantity
        // For example, a minimum of 1 and a maximum of 4 give four items, and a minimum above the
        // maximum gives an empty menu.
        val minQuantity = props.minQuantity
        (minQuantity..maxQuantity).forEach { currentQuantity ->
            DropdownMenuItem(
                onClick =
                    QuantitySectionMenuItemClick(
                        props = props,
                        currentQuantity = currentQuantity,
                        isExpandedState = isExpandedState
                    ),
                content = {
                    with(
                        QuantitySectionMenuItemLabel(
                            currentQuantity = currentQuantity,
                            props = props
                        )
                    ) { invoke() }
                }
            )
        }
    }
}
