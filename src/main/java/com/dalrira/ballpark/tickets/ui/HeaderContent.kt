/*
 * Wraps Header in a composable lambda so the four texts fit a slot such as TopAppBar's title.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.runtime.Composable
import com.dalrira.ballpark.tickets.ui.components.Header

internal fun HeaderContent(titleText: String, subtitleText: String, leadingText: String, trailingText: String): @Composable () -> Unit = {
    Header(titleText, subtitleText, leadingText, trailingText)
}
