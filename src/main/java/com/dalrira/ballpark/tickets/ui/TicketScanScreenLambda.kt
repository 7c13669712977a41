/*
 * Composable callable that shows the ticket scan screen and routes its back click to onDismiss.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable

internal class TicketScanScreenLambda(
    private val viewModel: TicketScanViewModel,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TicketScanScreen(viewModel = viewModel, onBackClicked = onDismiss)
    }
}
