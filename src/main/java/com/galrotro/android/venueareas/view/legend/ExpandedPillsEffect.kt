/*
 * Keeps the legend scrolled to the selected pill by watching snapshot state for the selection's
 * bounds and the viewport width, then passing each new usable pair to scrollToSelectedPill, which
 * also receives hasPositioned.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables.PillBounds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun expandedPillsEffect(
    pillBounds: SnapshotStateMap<Long, PillBounds>,
    selectedAreaId: Long?,
    scrollState: ScrollState,
    startPadding: Int,
    hasPositioned: MutableState<Boolean>,
) {
    // The flow re-emits whenever snapshot state read inside the lambda changes, while
    // selectedAreaId stays fixed for this call; distinctUntilChanged drops repeats, and
    // collectLatest cancels an unfinished scroll when a newer pair arrives.
    snapshotFlow { pillBoundsForSelection(pillBounds, selectedAreaId, scrollState) }
        .filterNotNull()
        // Skip emissions whose width is not yet positive.
        .filter { (_, viewportWidth) -> viewportWidth > 0 }
        .distinctUntilChanged()
        .collectLatest { (bounds, viewportWidth) ->
            scrollToSelectedPill(bounds, viewportWidth, startPadding, scrollState, hasPositioned)
        }
}
