/*
 * Renders the ticket sale form using previewInitializedProps as its props.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable

internal val TicketSaleFormComposablesLambda3: @Composable () -> Unit = {
    TicketSaleFormComposables.TicketSaleForm(props = previewInitializedProps)
}
