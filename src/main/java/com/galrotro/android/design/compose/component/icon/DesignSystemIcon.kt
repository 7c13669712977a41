package com.galrotro.android.design.compose.component.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws the design-system asset [name]. Without a [tint] the asset keeps its own colours.
 */
@Composable
fun DesignSystemIcon(
    name: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    Icon(
        painter = name,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
