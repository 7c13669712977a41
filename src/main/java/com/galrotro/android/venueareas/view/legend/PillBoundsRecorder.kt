package com.galrotro.android.venueareas.view.legend

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.galrotro.android.venueareas.presentation.legend.Props

/** Stores a pill's measured bounds under its entry's id. */
internal fun recordPillBounds(
  boundsById: SnapshotStateMap<Long, VenueAreaLegendComposables.PillBounds>,
  entry: Props.Entry
): (VenueAreaLegendComposables.PillBounds) -> Unit = { bounds ->
  boundsById[entry.id] = bounds
}
