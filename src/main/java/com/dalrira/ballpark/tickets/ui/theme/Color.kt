/*
 * Defines color constants; only themeColor is visible outside this file.
 */
package com.dalrira.ballpark.tickets.ui.theme

import androidx.compose.ui.graphics.Color

private val unusedColor = Color(0xFF303F9F)

val themeColor = Color(0xFF555555)
