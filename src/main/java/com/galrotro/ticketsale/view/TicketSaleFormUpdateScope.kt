package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleProps

/**
 * Composes TicketSaleForm again for these props when its scope recomposes.
 */
internal class TicketSaleFormUpdateScope(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleProps.Initialized,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        composables.TicketSaleForm(props = props)
    }
}
