package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.runtime.staticCompositionLocalOf
import com.dalrira.ballpark.tickets.config.TicketsConfiguration

/**
 * The remote tickets configuration; the defaults apply where none is provided.
 */
val LocalTicketsConfiguration = staticCompositionLocalOf { TicketsConfiguration() }
