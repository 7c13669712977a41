/*
 * Returns content that exposes the configuration through LocalTicketsConfiguration to everything
 * beneath it, then renders the themed ticket scan content for the view model and back callback.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dalrira.ballpark.tickets.config.TicketsConfiguration
import com.dalrira.ballpark.tickets.ui.components.LocalTicketsConfiguration

internal fun ConfiguredContentProvider(configuration: TicketsConfiguration, viewModel: TicketScanViewModel, onBack: () -> Unit): @Composable () -> Unit = {
    CompositionLocalProvider(LocalTicketsConfiguration provides configuration, content = TicketScanThemedContent(viewModel, onBack))
}
