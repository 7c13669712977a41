/*
 * Wraps the price section as a composable function object that stores the form composables, the
 * price props and the currency formatter, and passes them to PriceSection when invoked.
 */
package com.galrotro.ticketsale.view

import com.galrotro.formatting.number.compose.CurrencyFormatter
import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSalePriceProps

internal class PriceSectionContent(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSalePriceProps,
    private val priceFormatter: CurrencyFormatter
) : @Composable () -> Unit {

        @Composable
        override operator fun invoke() {
            composables.PriceSection(props, priceFormatter)
        }
}
