/*
 * Keeps a background offset in step with a lazy list. After each nested scroll pass, it writes a
 * vertical offset into the shared float state. It consumes none of the scroll.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class BackgroundOffsetScrollConnection(
    private val listState: LazyListState,
    private val backgroundOffset: MutableFloatState,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val targetValue = if (listState.firstVisibleItemIndex == 0) {
            -listState.firstVisibleItemScrollOffset.toFloat()
        } else {
            val newValue = backgroundOffset.floatValue + consumed.y
            // Past the first item, consumed deltas add up and the offset never rises above zero.
            // For example, -120 plus 150 gives 30, which is clamped to 0.
            if (newValue > 0.0f) 0.0f else newValue
        }

        backgroundOffset.floatValue = targetValue

        return Offset.Zero
    }
}
