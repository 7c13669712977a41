/*
 * Renders the search autocomplete list as a lazy column of dividers, section headers and result
 * rows, and jumps back to the top whenever the first item's key changes. A nested scroll
 * connection calls onScroll at most once per touch gesture. A pointer handler clears a shared flag
 * on each first down, and the first vertical pre-scroll sets that flag and fires the callback.
 * Recent results are wrapped in a swipe row that follows horizontal drags, then either slides
 * fully off and calls onDelete or springs back to rest.
 */
package com.galrotro.android.search.view.autocomplete

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.utilities.datetime.EventDateFormatter
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

object SearchAutocompleteComposables {
    @Composable
    fun Content(
        list: ArrayList<SearchListItem>,
        listState: LazyListState,
        onItemClick: (SearchResultProps) -> Unit,
        onTrackChanged: (SearchResultProps) -> Unit,
        onDeleteRecent: (SearchResultProps) -> Unit,
        onScroll: () -> Unit,
        eventDateFormatter: EventDateFormatter.Impl,
        modifier: Modifier,
    ) {
        // Keying the effect on the head item's key resets scroll only when the list's first entry
        // changes, for example from null on an empty list to a new query's first result. Items
        // changing further down keep the current position.
        val firstKey = list.firstOrNull()?.key
        LaunchedEffect(firstKey) {
            listState.scrollToItem(0, 0)
        }

        // The connection below is remembered once, so it reads the callback through this updated
        // state to always call the latest onScroll without being rebuilt.
        val currentOnScroll by rememberUpdatedState(onScroll)

        // Fire at most once per touch gesture
        var keyboardHiddenThisGesture by remember { mutableStateOf(false) }

        val hideKeyboardOnScroll = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // A pre-scroll with zero vertical delta is ignored. Returning Offset.Zero
                    // consumes nothing, so the list still scrolls normally while the callback
                    // fires.
                    if (available.y != 0f && !keyboardHiddenThisGesture) {
                        keyboardHiddenThisGesture = true
                        currentOnScroll()
                    }
                    return Offset.Zero
                }
            }
        }

        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                // Reset on any new touch, then allow one scroll to fire
                .pointerInput(Unit) {
                    // Only the first down of each gesture is awaited, and awaitFirstDown does not
                    // consume it, so the list's own scrolling still receives the touch after the
                    // flag is reset.
                    awaitEachGesture {
                        awaitFirstDown()
                        keyboardHiddenThisGesture = false
                    }
                }
                .nestedScroll(hideKeyboardOnScroll, null),
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        ) {
            // Stable keys keep each row's remembered swipe offset attached to the same item when
            // rows shift. The class-based content type limits composition reuse to rows of the
            // same kind.
            items(list, key = { it.key }, contentType = { it::class }) {
                when (it) {
                    is SearchListItem.Divider -> SectionDivider()
                    is SearchListItem.Header -> SearchHeaderComposables.SectionHeader(it.title)
                    is SearchListItem.Result -> {
                        // The row is built once, so recent and other results render identical
                        // content, and only recent ones gain the swipe wrapper.
                        val row: @Composable () -> Unit = {
                            SearchItemComposables.SearchItemRow(
                                it,
                                { onItemClick(it.result) },
                                { onTrackChanged(it.result) },
                                eventDateFormatter,
                            )
                        }
                        if (it.isRecent) {
                            SwipeToDeleteRow(onDelete = { onDeleteRecent(it.result) }, content = row)
                        } else {
                            row()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SectionDivider() {
        DesignSystemDivider(
            Modifier.padding(horizontal = 16.dp),
            16.dp,
        )
    }

    @Composable
    fun SwipeToDeleteRow(
        onDelete: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val scope = rememberCoroutineScope()
        // This is the horizontal shift in pixels, and positive moves the row right. Drag callbacks
        // write it, and the offset modifier reads it.
        val offsetX = remember { Animatable(0f) }
        // The width stays zero until the first measure, and onDragEnd checks for that, so a drag
        // before layout can never delete.
        var rowWidthPx by remember { mutableIntStateOf(0) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { rowWidthPx = it.width }
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onHorizontalDrag = { _, dragAmount ->
                            scope.launch { offsetX.snapTo(offsetX.value + dragAmount) }
                        },
                        onDragEnd = {
                            val threshold = rowWidthPx * 0.4f
                            if (rowWidthPx > 0 && abs(offsetX.value) >= threshold) {
                                // With a 1000 px row the threshold is 400. An offset of -450
                                // slides to -1000 and then deletes, while an offset of 300 falls
                                // short and animates back to 0.
                                val target = if (offsetX.value > 0) rowWidthPx.toFloat() else -rowWidthPx.toFloat()
                                scope.launch {
                                    offsetX.animateTo(target)
                                    // onDelete runs only after the slide-out animation finishes.
                                    onDelete()
                                }
                            } else {
                                scope.launch { offsetX.animateTo(0f) }
                            }
                        },
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The lambda form of offset reads the value during placement, so each drag frame moves
            // the content without recomposing it.
            Box(modifier = Modifier.offset { IntOffset(offsetX.value.roundToInt(), 0) }) {
                content()
            }
        }
    }
}
