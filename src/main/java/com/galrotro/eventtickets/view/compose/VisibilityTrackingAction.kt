/*
 * Reacts to changes in which root items the list shows. It stores the new visible range beside the
 * previous one and sets the status bar overlay flag if it was false. It also reports ticket group
 * visibility and calls the shown callback for items that newly came into view and whose keys were
 * not reported before. The shared refs and the MutableState set carry state between calls, so each
 * call works from the range stored by the call before it.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.MutableState
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VisibilityTrackingAction(
    private val visibleItemIndices: Ref.ObjectRef<EventTicketsScreenComposables.VisibleItemIndices>,
    private val isStatusBarOverlayingHeader: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val rootItemsProps: ImmutableList<EventTicketsScreenComposables.RootItemProps>,
    private val ticketGroupsProps: EventTicketsPresentation.Props.EventTicketsProps.TicketGroupsProps?,
    private val onShouldSyncStatusBarColor: (Boolean) -> Unit,
    private val sentShownIds: MutableState<PersistentSet<String>>,
    private val onItemSpecShown: (ComposeRallyItemSpec) -> Unit,
) {
    suspend fun onVisibleRangesChanged(
        visibleItems: ImmutableList<EventTicketsScreenComposables.RootItemProps>,
        visibleRange: IntRange,
    ) {
        // The range seen last time becomes the previous one.
        val visibleItemIndices = this.visibleItemIndices.element
        this.visibleItemIndices.element =
            EventTicketsScreenComposables.VisibleItemIndices(
                current = visibleRange,
                previous = visibleItemIndices.current,
            )

        // Requires at least one visible item.
        visibleItems.first()

        // The flag is only changed from false to true here, so the callback is launched once for
        // each such change, on the main dispatcher.
        if (!isStatusBarOverlayingHeader.element) {
            isStatusBarOverlayingHeader.element = true
            scope.launch(MainDispatcher()) {
                onShouldSyncStatusBarColor(isStatusBarOverlayingHeader.element)
            }
        }

        val previousVisibleItems =
            with(this.visibleItemIndices.element) {
                // This is positive when the list scrolled toward the start. For example, with
                // previous 3..7 and current 1..5 it is 2, which selects the items at indices 1 and
                // 2.
                val startingIndex = previous.first - current.first
                // This is positive when the list scrolled toward the end. The sublist then starts
                // at previous.last and holds that many items.
                val endingIndex = current.last - previous.last

                val startingItems =
                    if (startingIndex > 0) {
                        rootItemsProps.subList(
                            fromIndex = current.first,
                            toIndex = current.first + startingIndex,
                        )
                    } else {
                        emptyList()
                    }

                val endingItems =
                    if (endingIndex > 0) {
                        rootItemsProps.subList(
                            fromIndex = previous.last,
                            toIndex = previous.last + endingIndex,
                        )
                    } else {
                        emptyList()
                    }

                endingItems + startingItems
            }

        ticketGroupsProps?.let {
            // Reports true when any visible item's key starts with ticket_group, and false
            // otherwise.
            val isInView = visibleItems.any { (it.spec as ComposeRallyItemSpec.Compose).key.startsWith("ticket_group") }
            it.onVisibilityChanged(isInView)
        }

        // Drops items whose key is already in sentShownIds, so keys reported in an earlier call
        // are not reported again.
        val unimpressedItems =
            previousVisibleItems.filterNot {
                val identifier = (it.spec as ComposeRallyItemSpec.Compose).key
                sentShownIds.value.contains(identifier)
            }

        sentShownIds.value =
            (sentShownIds.value + unimpressedItems.map { (it.spec as ComposeRallyItemSpec.Compose).key }).toPersistentSet()
        for (visibilityTracking in unimpressedItems) {
            onItemSpecShown(visibilityTracking.spec)
        }
    }
}
