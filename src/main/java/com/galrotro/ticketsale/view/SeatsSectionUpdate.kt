package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps

/**
 * Composes SeatsSection again for these props when its scope recomposes.
 */
internal class SeatsSectionUpdate(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleSeatSelectionsProps,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        composables.SeatsSection(props = props)
    }
}
