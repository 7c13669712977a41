/*
 * Pairs the content padding and corner shape a button uses once its sizing is resolved.
 */
package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape

internal data class ResolvedSizingAttributes(
    val contentPadding: PaddingValues,
    val shape: CornerBasedShape,
)
