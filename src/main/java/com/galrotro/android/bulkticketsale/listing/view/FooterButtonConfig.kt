/*
 * Describes one footer button: its label, visual style, click action and an optional leading icon
 * that may be null.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.ui.graphics.painter.Painter
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

data class ButtonConfig(
    val text: String,
    val style: DesignSystemButtonStyle,
    val onClick: () -> Unit,
    val leadingIconPainter: Painter?,
)
