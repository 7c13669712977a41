/*
 * Connects nested scrolling to the shared toolbar state. Upward drags first collapse the toolbar,
 * and the content scrolls only after that. Downward drags first scroll the content, and the
 * toolbar expands only with what is left over. onPreScroll moves collapsedAmount up toward
 * maxCollapsedAmount before the child scrolls, and onPostScroll moves it back toward zero
 * afterwards. Each returns the y it took, so the child and the parents see only the rest.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class ContentScreenNestedScrollConnection(
    private val toolbarState: EventInfoWindowToolbarState,
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        val yDelta = available.y

        // Scrolling down expands the toolbar by at most its collapsed amount
        val adjustedDelta = when {
            // With collapsedAmount 50 and 80 px left over, 50 is taken and collapsedAmount becomes
            // 0; the other 30 is not claimed.
            yDelta > 0f -> yDelta.coerceAtMost(toolbarState.collapsedAmount.toFloat())
            else -> 0f
        }

        // toInt drops any fraction of the delta before it is applied.
        toolbarState.collapsedAmount =
            (toolbarState.collapsedAmount - adjustedDelta.toInt())

        return Offset(x = 0f, y = adjustedDelta)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // With no collapse range or no measured height there is nothing to collapse, so the whole
        // drag goes to the child.
        if (toolbarState.maxCollapsedAmount == 0 ||
            toolbarState.totalHeight == 0
        ) {
            return Offset.Zero
        }

        val yDelta = available.y

        // Scrolling up collapses the toolbar by at most its remaining collapsible amount
        val adjustedDelta = when {
            // A downward drag is left for the child first; anything left over expands the toolbar
            // in onPostScroll.
            yDelta > 0f -> 0f
            else -> yDelta.coerceAtLeast(
                -(toolbarState.maxCollapsedAmount - toolbarState.collapsedAmount).toFloat()
            )
        }

        // Subtracting a negative delta raises collapsedAmount. With max 180, current 100 and a
        // drag of -120, the drag is clamped to -80 and collapsedAmount becomes 180.
        toolbarState.collapsedAmount =
            (toolbarState.collapsedAmount - adjustedDelta.toInt())

        return Offset(x = 0f, y = adjustedDelta)
    }
}
