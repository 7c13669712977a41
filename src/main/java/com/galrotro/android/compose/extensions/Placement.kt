package com.galrotro.android.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * The content is measured either way, so it keeps its space in the layout, but it is placed (and
 * so drawn) only when condition is true.
 */
fun Modifier.placeConditionally(condition: Boolean): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) {
        if (condition) {
            placeable.place(0, 0)
        }
    }
}
