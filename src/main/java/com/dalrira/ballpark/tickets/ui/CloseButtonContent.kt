/*
 * Builds a composable lambda that draws CloseButtonHeader with the given tint and icon, handing it
 * onClose.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dalrira.ballpark.tickets.ui.components.CloseButtonHeader

internal fun CloseButtonContent(tint: Color, icon: ImageVector, onClose: () -> Unit): @Composable () -> Unit = {
    CloseButtonHeader(tint, icon, onClose)
}
