package com.galrotro.event.data

import com.galrotro.domain.common.model.event.Event

/**
 * Outcome of loading the event the map data is keyed on. Every pipeline of MapDataControllerImpl
 * waits on a Success; a Failure leaves them without data.
 */
sealed interface EventResponse {
  data class Success(val event: Event) : EventResponse

  data class Failure(val throwable: Throwable) : EventResponse
}
