/*
 * Pairs a button's text color with its background color.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.ui.graphics.Color

data class FloatingButtonColors(
    val text: Color,
    val background: Color
)
