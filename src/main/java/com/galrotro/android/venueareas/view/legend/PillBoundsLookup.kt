/*
 * Returns a pill's stored bounds paired with the scroll viewport width, reading both from snapshot
 * state.
 */
package com.galrotro.android.venueareas.view.legend

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import kotlin.Pair

/** Reads a pill's measured bounds + the viewport width from snapshot state. */
internal class PillBoundsLookup(
    private val pillBounds: SnapshotStateMap<Long?, VenueAreaLegendComposables.PillBounds>,
    private val key: Long?,
    private val scrollState: ScrollState,
) : () -> Pair<VenueAreaLegendComposables.PillBounds, Int>? {
    override fun invoke(): Pair<VenueAreaLegendComposables.PillBounds, Int>? {
        // A key with no stored entry yields null instead of a pair with default bounds.
        val bounds = pillBounds[key] ?: return null
        return Pair(bounds, scrollState.viewportSize)
    }
}
