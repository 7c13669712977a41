package com.galrotro.event.data

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal no-op sink: the listing pipeline works through its onEach and map steps.
 */
internal object ListingsResponseCollector : FlowCollector<ListingsResponse> {

  override suspend fun emit(value: ListingsResponse) {
    // The stream is collected only for the side effects of its upstream operators.
  }
}
