/*
 * Pairs display text with an optional color; null means no color is set.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

import androidx.compose.ui.graphics.Color

data class TextItemWithColor(
    val text: String,
    val color: Color?,
)
