/*
 * Composable lambda that renders the ticket-sale scaffold with the shared previewInitializedProps
 * state.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable

internal val TicketSaleLambda4: @Composable () -> Unit = {
    TicketSaleComposables.TicketSaleScaffold(
        props = previewInitializedProps,
    )
}
