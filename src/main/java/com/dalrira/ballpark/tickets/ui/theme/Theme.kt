/*
 * Wraps content in MaterialTheme with the given typography, defaulting to this package's
 * typography; colors and shapes keep MaterialTheme's defaults.
 */
package com.dalrira.ballpark.tickets.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

@Composable
fun MLBTicketsSDKTheme(
    typography: Typography = com.dalrira.ballpark.tickets.ui.theme.typography,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        typography = typography,
        content = content
    )
}
