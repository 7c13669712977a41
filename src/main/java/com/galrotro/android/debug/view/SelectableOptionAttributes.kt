/*
 * Bundles the shape, background color, border color and border width used to draw a selectable
 * option.
 */
package com.galrotro.android.debug.view

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal data class SelectableOptionAttributes(
    val shape: CornerBasedShape,
    val background: Color,
    val border: Color,
    val borderWidth: Dp
)
