/*
 * Builds a nested-scroll connection that adds each vertical pre-scroll to a running total kept in
 * shared state. It then derives the header offset by clamping that total between -imageHeightPx
 * and 0.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Collapses the header by at most imageHeightPx and consumes the scroll the header absorbed.
private fun PerformerHeaderAndContentNestedScrollConnection(
    imageHeightPx: Float,
    totalScroll: MutableState<Float>,
    offsetHeightPx: MutableState<Float>,
) = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        totalScroll.value = (totalScroll.value + available.y).coerceAtMost(0f)
        val prevOffset = offsetHeightPx.value
        offsetHeightPx.value = totalScroll.value.coerceIn(-imageHeightPx, 0f)
        // Example: imageHeightPx 300, offset -280, total -280, available.y -50 gives total -330,
        // offset -300 and returns -20.
        return Offset(0f, offsetHeightPx.value - prevOffset)
    }
}
