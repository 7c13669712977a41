/*
 * Watches the Mapbox source-data-loaded flow and keeps only "selected" source events through
 * GalroTroMapSelectedSourceEvents. Each matching event is recorded in the shared state.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.extension.compose.MapState

internal class GalroTroMapSourceUpdates(
  private val mapboxMapState: MapState,
  private val lastSelectedSourceUpdatedEvent: MutableState<SourceDataLoaded?>,
) {
  /**
   * Returns only when the source flow ends or the calling coroutine is cancelled.
   */
  suspend operator fun invoke() {
    GalroTroMapSelectedSourceEvents(upstream = mapboxMapState.sourceDataLoadedEvents)
      .collect(
        GalroTroMapSourceUpdateCollector(
          lastSelectedSourceUpdatedEvent = lastSelectedSourceUpdatedEvent,
        ),
      )
  }
}
