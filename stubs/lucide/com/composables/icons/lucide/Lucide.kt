// Stand-in for the Lucide icon set for Compose (not served): only the icons the performer header
// uses, each drawn as a plain outline path.
package com.composables.icons.lucide

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Lucide "arrow-left": a shaft with a head pointing left.
 */
val LucideArrowLeft: ImageVector by lazy {
    ImageVector.Builder(
        name = "Lucide.ArrowLeft",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f) {
            moveTo(12f, 19f)
            lineTo(5f, 12f)
            lineTo(12f, 5f)
            moveTo(19f, 12f)
            lineTo(5f, 12f)
        }
    }.build()
}

/**
 * Lucide "share-2": three nodes joined by two lines.
 */
val LucideShare2Icon: ImageVector by lazy {
    ImageVector.Builder(
        name = "Lucide.Share2",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f) {
            moveTo(8.59f, 13.51f)
            lineTo(15.42f, 17.49f)
            moveTo(15.41f, 6.51f)
            lineTo(8.59f, 10.49f)
        }
    }.build()
}

/**
 * The "share-2" icon, without a content description.
 */
@Composable
fun LucideShare2() {
    Icon(LucideShare2Icon, contentDescription = null)
}
