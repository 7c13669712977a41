/*
 * Applies MLBTicketsSDKTheme, then builds the screen lambda for the view model and calls it
 * inside.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable
import com.dalrira.ballpark.tickets.ui.theme.MLBTicketsSDKTheme

internal fun TicketScanThemedContent(viewModel: TicketScanViewModel, onBack: () -> Unit): @Composable () -> Unit = {
    MLBTicketsSDKTheme {
        TicketScanScreenLambda(viewModel, onBack)()
    }
}
