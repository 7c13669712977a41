/*
 * Pairs a colored text item with a background color that may be null.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

import androidx.compose.ui.graphics.Color

data class TextItemWithColorWithBackground(
    val textItemWithColor: TextItemWithColor,
    val backgroundColor: Color?
)
