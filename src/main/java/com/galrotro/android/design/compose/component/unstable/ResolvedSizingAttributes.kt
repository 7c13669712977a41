/*
 * Groups content padding, icon size and a corner-based shape into one internal value with
 * data-class equality.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.unit.Dp

internal data class ResolvedSizingAttributes(
    val contentPadding: PaddingValues,
    val iconSize: Dp,
    val shape: CornerBasedShape,
)
