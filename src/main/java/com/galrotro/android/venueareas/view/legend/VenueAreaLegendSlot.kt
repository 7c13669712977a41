package com.galrotro.android.venueareas.view.legend

import androidx.compose.runtime.Composable
import com.galrotro.android.venueareas.presentation.legend.Props

/** Leading slot of the collapsed pill: the entry's marker, or all swatch colors when there is no entry. */
internal fun VenueAreaLegendComposables.collapsedPillSlot(
  entry: Props.Entry?,
  props: Props
): @Composable () -> Unit = {
  if (entry != null) {
    // A null entry shows every swatch color instead of a single area marker.
    AreaMarker(entry)
  } else {
    AllSwatches(props.allSwatchColors)
  }
}
