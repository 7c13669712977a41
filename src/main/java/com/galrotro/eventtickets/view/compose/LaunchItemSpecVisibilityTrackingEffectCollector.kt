/*
 * Watches which rows of the event tickets list are on screen and reports on them. Each new set of
 * visible row indices becomes a longest fully visible range and a shown-enough range. TicketGroup
 * items in the shown-enough range report their analytics id once per id held in sentShownIds. A
 * status bar color is chosen by whether any fully visible row targets Header. collect launches
 * this work in scope and returns without waiting for it.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class LaunchItemSpecVisibilityTrackingEffectCollector(
    private val listState: LazyListState,
    private val rootItemsProps: ImmutableList<EventTicketsScreenComposables.RootItemProps>,
    private val ticketGroupsProps: EventTicketsPresentation.Props.EventTicketsProps.TicketGroupsProps,
    private val onShouldSyncStatusBarColor: (Int) -> Unit,
    private val sentShownIds: MutableState<MutableSet<Any>>,
    private val onItemSpecShown: (String) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        // Both ranges start at 0..0, and isFirstEmission lets the first result through even when
        // it equals this start value.
        var lastVisibleItemIndexes = EventTicketsScreenComposables.VisibleItemIndices(IntRange(0, 0), IntRange(0, 0))
        var isFirstEmission = true
        // snapshotFlow re-emits when the layout's visible indices change, pairing them with
        // rootItemsProps; pairs with an empty item list are dropped by the next filter.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } to rootItemsProps }
            .filter { (key, items) ->
                items.isEmpty().not()
            }
            .map { (key, items) ->
                val visibleItemIndexes = EventTicketsScreenComposables.VisibleItemIndices(
                    fullyVisible = key.contiguousIndexRanges().maxByOrNull { it.count() } ?: IntRange.EMPTY,
                    shownEnough = key.contiguousIndicesAreFirstOrLast().map { index ->
                        val range = key.contiguousIndexRanges()
                            .firstOrNull { subRange -> index in subRange }
                        // An index inside no contiguous range maps to IntRange.EMPTY, and
                        // shownEnough keeps the longest of these ranges, the first one on ties.
                        range ?: IntRange.EMPTY
                    }.maxByOrNull { it.count() } ?: IntRange.EMPTY,
                )

                visibleItemIndexes to items
            }
            .filter { (visibleItemIndexes, _) ->
                val didChange = visibleItemIndexes != lastVisibleItemIndexes
                lastVisibleItemIndexes = visibleItemIndexes

                didChange || isFirstEmission
            }
            .onEach { (visibleItemIndexes, items) ->
                isFirstEmission = false

                // Indices of shownEnough outside items' indices are dropped before slicing. For
                // example, 2..4 takes items 2, 3 and 4.
                val shownItemSpecs = items.slice(visibleItemIndexes.shownEnough.filter { it in items.indices }).mapNotNull { (props) ->
                    props as? EventTicketsItemSpecProps.TicketGroup
                }
                shownItemSpecs.forEach { props ->
                    val id = props.getAnalyticsId(ticketGroupsProps)

                    // add returns false for an id already in sentShownIds, so each non-empty id is
                    // reported once while the set is kept; empty ids are never added.
                    if (id.isNotEmpty() &&
                        sentShownIds.value.add(id)
                    ) {
                        onItemSpecShown(id)
                    }
                }

                // Indices beyond items are skipped by getOrNull, and null clickActionTarget values
                // are dropped.
                val shouldSyncStatusBarColor = visibleItemIndexes.fullyVisible
                    .mapNotNull {
                        val props = items.getOrNull(it)

                        props?.clickActionTarget
                    }
                    .any { clickActionTarget ->
                        clickActionTarget == ClickActionTarget.Header
                    }

                // White as ARGB is sent when any fully visible item targets Header and Black
                // otherwise, on every emission that passes the filter.
                onShouldSyncStatusBarColor(if (shouldSyncStatusBarColor) Color.White.toArgb() else Color.Black.toArgb())
            }
            .launchIn(scope)
    }
}
