/*
 * Wraps the Material Icon composable behind a fixed enum of vectors, so callers pick an icon by
 * enum entry rather than by any ImageVector.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons the tooltip bubble draws, each with its vector.
 */
public enum class IconDefinition(public val imageVector: ImageVector) {
    Cross(Icons.Filled.Close),
}

/**
 * Draws [iconDefinition]'s vector, tinted with [tint].
 */
@Composable
public fun Icon(
    iconDefinition: IconDefinition,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color,
) {
    // Passes every argument straight through. A null contentDescription leaves the icon without a
    // spoken label.
    androidx.compose.material.Icon(
        imageVector = iconDefinition.imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
