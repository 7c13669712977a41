package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * Reports a sheet anchor change to [onSheetAnchorChanged] with the appropriate trigger,
 * then records [lastReportedAnchor] for deduplication.
 *
 * The trigger is determined by consuming a pending move via [pendingAnchorMove].
 * If none is pending, the trigger is derived from anchor depth:
 * a deeper anchor means the user dragged down, a shallower one means they dragged up.
 */
internal fun reportSheetAnchorChange(
    nestedScroll: AnchoredConsumer,
    onSheetAnchorChanged: (ListingsSheetAnchor, ListingsSheetAnchorTrigger) -> Unit,
    lastReportedAnchor: MutableState<ListingsSheetAnchor?>,
    pendingAnchorMove: MutableState<PendingAnchorMove?>,
) {
    val reported = nestedScroll.currentValue
    // Settling again on the anchor already reported sends nothing, so repeated settles do not fire
    // the callback twice.
    if (reported == lastReportedAnchor.value) return

    val pendingMove = pendingAnchorMove.value
    // A pending move is cleared before it is used, so it sets the trigger for exactly one anchor
    // change.
    pendingAnchorMove.value = null

    val trigger = when {
        pendingMove != null -> pendingMove.trigger
        // With no move pending, a prior anchor must already be recorded; a null value here throws.
        reported.depth > lastReportedAnchor.value!!.depth -> ListingsSheetAnchorTrigger.MANUAL_SWIPE_DOWN
        else -> ListingsSheetAnchorTrigger.MANUAL_SWIPE_UP
    }

    // The anchor is recorded before the callback runs, so a call made from inside the callback
    // sees it as already reported.
    lastReportedAnchor.value = reported
    onSheetAnchorChanged(reported, trigger)
}
