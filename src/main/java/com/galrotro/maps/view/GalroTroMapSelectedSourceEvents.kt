package com.galrotro.maps.view

import com.mapbox.maps.SourceDataLoaded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the events of the "selected" source.
 */
class GalroTroMapSelectedSourceEvents(
  private val upstream: Flow<SourceDataLoaded>,
) : Flow<SourceDataLoaded> {
  /**
   * Filtering happens per collection, so each collector gets its own upstream collection.
   */
  override suspend fun collect(collector: FlowCollector<SourceDataLoaded>) {
    upstream.collect(GalroTroMapSelectedSourceCollector(collector))
  }
}
