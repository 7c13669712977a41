package com.galrotro.checkout.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Which way a chevron points: Expand points down, at a list it opens. */
internal enum class ChevronShape { Expand }

internal object ChevronDefaults {
    /** Size of a chevron at the end of a row. */
    val ForwardChevronSize: Dp = 24.dp
}

/** A decorative chevron in the given shape and tint; it has no content description. */
@Composable
internal fun ChevronIcon(
    modifier: Modifier = Modifier,
    tint: Color,
    shape: ChevronShape,
) {
    Icon(
        imageVector = when (shape) {
            ChevronShape.Expand -> Icons.Filled.KeyboardArrowDown
        },
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}
