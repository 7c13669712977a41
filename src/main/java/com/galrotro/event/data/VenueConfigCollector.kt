package com.galrotro.event.data

import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal no-op sink: the venue config pipeline works through its upstream steps.
 */
internal object VenueConfigCollector : FlowCollector<VenueConfig> {

  override suspend fun emit(value: VenueConfig) {
    // The stream is collected only for the side effects of its upstream operators.
  }
}
