package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class PerformerNestedScrollConnection(
    private val performerToolbarState: PerformerToolbarState,
) : NestedScrollConnection {

    // Runs before the child scrolls: an upward scroll (negative y) collapses the toolbar first.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
        // Nothing to collapse or no measured height yet, so nothing is consumed and the child gets
        // the whole scroll.
        performerToolbarState.maxCollapsedAmount == 0 || performerToolbarState.totalHeightDelegate.intValue == 0 -> Offset.Zero

        else -> {
            val amount = available.y

            // Clamp to the room left. With max 100 and collapsed 70, an amount of -50 becomes -30,
            // leaving collapsedAmount at 100.
            val delta = when {
                // downward scrolls are left to the child here
                amount > 0 -> 0f

                // never collapse beyond the maximum collapsed amount
                amount < -(performerToolbarState.maxCollapsedAmount - performerToolbarState.collapsedAmount).toFloat() ->
                    -(performerToolbarState.maxCollapsedAmount - performerToolbarState.collapsedAmount).toFloat()

                else -> amount
            }

            // Subtract the delta: a negative delta collapses the toolbar, so collapsedAmount increases
            performerToolbarState.collapsedAmountDelegate.intValue -= delta.toInt()

            // The returned y is what this connection consumed. The child scrolls only the rest.
            Offset(x = 0f, y = delta.toInt().toFloat())
        }
    }

    // Runs after the child scrolls: a remaining downward scroll (positive y) expands the toolbar.
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // With collapsedAmount 30 and available 50, only 30 is consumed, bringing collapsedAmount
        // back to 0.
        val delta = when {
            // consume at most what is collapsed
            available.y > 0 -> if (available.y > performerToolbarState.collapsedAmount) {
                performerToolbarState.collapsedAmount.toFloat()
            } else {
                available.y
            }

            else -> 0f
        }

        // Subtracting because collapsing state rely on `positive` values when it collapses
        performerToolbarState.collapsedAmountDelegate.intValue -= delta.toInt()
        return Offset(x = 0f, y = delta)
    }
}
