/*
 * Wraps each emitted event in EventResponse.Success and writes it to the controller's
 * eventResponse, replacing the previous value.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.FlowCollector

internal class EventResponseCollector(
  private val impl: MapDataControllerImpl
) : FlowCollector<Event> {

  override suspend fun emit(value: Event) {
    impl.eventResponse.value = EventResponse.Success(value)
  }
}
