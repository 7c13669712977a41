/*
 * Builds a black TopAppBar whose title is the four-text header and whose navigation icon is a
 * close button with the given tint and icon, handed onClose.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal fun TopAppBarContent(tint: Color, icon: ImageVector, titleText: String, subtitleText: String, leadingText: String, trailingText: String, onClose: () -> Unit): @Composable () -> Unit = {
    TopAppBar(title = HeaderContent(titleText, subtitleText, leadingText, trailingText), navigationIcon = CloseButtonContent(tint, icon, onClose), backgroundColor = Color.Black)
}
