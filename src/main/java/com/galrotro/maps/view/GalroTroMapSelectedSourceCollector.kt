/*
 * Forwards source-data events to the wrapped collector only when their sourceId is exactly
 * "selected". All other events are dropped.
 */
package com.galrotro.maps.view

import com.mapbox.maps.SourceDataLoaded
import kotlinx.coroutines.flow.FlowCollector

class GalroTroMapSelectedSourceCollector(
  private val collector: FlowCollector<SourceDataLoaded>,
) : FlowCollector<SourceDataLoaded> {
  override suspend fun emit(value: SourceDataLoaded) {
    if (value.sourceId == "selected") {
      collector.emit(value)
    }
  }
}
