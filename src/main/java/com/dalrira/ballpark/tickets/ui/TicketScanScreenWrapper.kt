package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable

/**
 * Adapts TicketScanScreen to a composable lambda.
 */
internal fun TicketScanScreenWrapper(viewModel: TicketScanViewModel, onBack: () -> Unit): @Composable () -> Unit = {
    TicketScanScreen(viewModel, onBack)
}
