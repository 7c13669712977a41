/*
 * Wraps the previously-paid-price section as a composable function object that holds the form
 * composables, the Displayed props and the currency formatter, and passes them to
 * PreviouslyPaidPriceSection each time it is invoked.
 */
package com.galrotro.ticketsale.view

import com.galrotro.formatting.number.compose.CurrencyFormatter
import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps

internal class PreviouslyPaidPriceSectionContent(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSalePreviouslyPaidPriceProps.Displayed,
    private val priceFormatter: CurrencyFormatter
) : @Composable () -> Unit {

        @Composable
        override operator fun invoke() {
            composables.PreviouslyPaidPriceSection(props, priceFormatter)
        }
}
