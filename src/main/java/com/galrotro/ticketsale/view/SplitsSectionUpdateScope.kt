package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

/**
 * Composes SplitsSection again for these props when its scope recomposes.
 */
internal class SplitsSectionUpdateScope(
    private val composables: TicketSaleFormComposables,
    private val props: TicketSaleSplitsProps,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        composables.SplitsSection(props = props)
    }
}
