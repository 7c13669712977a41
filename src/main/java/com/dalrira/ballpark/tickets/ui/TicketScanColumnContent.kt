/*
 * Builds the outer screen content: a top-aligned column holding a full-size Surface whose content
 * is the configured, themed ticket scan screen.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalrira.ballpark.tickets.config.TicketsConfiguration

internal fun TicketScanColumnContent(configuration: TicketsConfiguration, viewModel: TicketScanViewModel, onBack: () -> Unit): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // fillMaxSize lets the Surface take all the space the column is given, rather than
        // wrapping its content.
        Surface(Modifier.fillMaxSize(), content = ConfiguredContentProvider(configuration, viewModel, onBack))
    }
}
