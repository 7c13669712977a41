/*
 * Wraps the quantity section as a composable function object that passes its stored props to
 * QuantitySection each time it is invoked.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps

internal class QuantitySectionContent(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleQuantityProps
) : @Composable () -> Unit {

        @Composable
        override operator fun invoke() {
            composables.QuantitySection(props)
        }
}
