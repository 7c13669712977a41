package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import kotlinx.collections.immutable.ImmutableList

/**
 * Scrolls the LazyList to the focus widget, then dispatches the change of the widget's offset
 * caused by that scroll as a post-scroll.
 */
internal class EventTicketsContentLoadedFocusScroll(
    private val focusWidgetId: String?,
    private val displayedItems: ImmutableList<EventTicketsScreenComposables.RootItemProps>,
    private val listState: LazyListState,
    private val focusScrollDispatcher: NestedScrollDispatcher,
    private val navbarHeightPx: MutableState<Int>,
) {
    suspend fun scrollToFocusedWidget() {
        // A null id means no focus was requested, so nothing scrolls.
        val focusWidgetId = focusWidgetId ?: return

        // Takes the first item whose key starts with "widget_" plus the id. Every item checked
        // must carry a Compose spec, or the cast throws.
        val index =
            displayedItems.indexOfFirst {
                (it.spec as ComposeRallyItemSpec.Compose).key.startsWith("widget_$focusWidgetId")
            }
        if (index == -1) {
            return
        }

        val widgetKey = (displayedItems[index].spec as ComposeRallyItemSpec.Compose).key
        // If the widget is not visible yet, it is treated as starting at the viewport's bottom
        // edge. For example, a viewport end of 2000 and a final offset of 150 give a consumed y of
        // -1850.
        val startingOffset = widgetKey.targetOffset() ?: listState.layoutInfo.viewportEndOffset

        // Scroll with offset so the item ends up below the top navbar.
        listState.animateScrollToItem(
            index = index,
            scrollOffset = -navbarHeightPx.value,
        )

        // Report the vertical distance the widget moved as a post-scroll.
        val endingOffset = widgetKey.targetOffset() ?: return
        // Consumed y is the end offset minus the start offset, so it is negative when the widget
        // moves up. Nothing is left available.
        focusScrollDispatcher.dispatchPostScroll(
            consumed = Offset(x = 0f, y = (endingOffset - startingOffset).toFloat()),
            available = Offset.Zero,
            source = NestedScrollSource.Fling,
        )
    }

    /**
     * Gives the widget's offset only while it is among the visible items, and null otherwise.
     */
    private fun String.targetOffset(): Int? {
        val widgetItemInfo = listState.layoutInfo.visibleItemsInfo.find { it.key == this }
        return widgetItemInfo?.offset
    }
}
