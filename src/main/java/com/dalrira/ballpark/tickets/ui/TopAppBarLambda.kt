package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Composable lambda that draws the top app bar with the captured arguments.
 */
internal fun TopAppBarLambda(
    color: Color,
    icon: ImageVector,
    title: String,
    subtitle: String,
    navigationLabel: String,
    actionLabel: String,
    onActionClick: () -> Unit
): @Composable () -> Unit = {
    MLBTicketsTopAppBar(
        color,
        icon,
        title,
        subtitle,
        navigationLabel,
        actionLabel,
        onActionClick
    )
}
