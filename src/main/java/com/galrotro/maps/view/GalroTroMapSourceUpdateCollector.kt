/*
 * Stores each source-data event it receives as the latest selected-source update. Each one
 * overwrites the previous, so only the newest is kept.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.SourceDataLoaded
import kotlinx.coroutines.flow.FlowCollector

internal class GalroTroMapSourceUpdateCollector(
  private val lastSelectedSourceUpdatedEvent: MutableState<SourceDataLoaded?>,
) : FlowCollector<SourceDataLoaded> {
  override suspend fun emit(value: SourceDataLoaded) {
    lastSelectedSourceUpdatedEvent.value = value
  }
}
