/*
 * Fetches a venue config for each new pair of non-null venueConfigRequest and eventResponse.
 * distinctUntilChanged skips equal repeats. The request is stored in configRequest, and each
 * successful config is published to venueConfigWithAreas.
 */
package com.galrotro.event.data

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal suspend fun MapDataControllerImpl.collectVenueConfigStream() =
  combine(
    venueConfigRequest.filterNotNull().distinctUntilChanged(),
    eventResponse.filterNotNull().distinctUntilChanged()
  ) { venueConfigRequest, event ->
    venueConfigRequest to event
  }
    .onEach { (venueConfigRequest, _) -> configRequest = venueConfigRequest }
    .map { (venueConfigRequest, event) -> venueConfigUseCase.execute(venueConfigRequest, event) }
    .map {
      // Failures map to null and are dropped, so venueConfigWithAreas keeps its previous value.
      it.fold(
        ifLeft = { null },
        ifRight = { it }
      )
    }
    .onEach { Timber.d("port to logging# collectVenueConfigStream: all venueConfigStream.accept") }
    .filterNotNull()
    .map { venueConfig ->
      venueConfig.also { venueConfigWithAreas.value = it }
    }
    .collect(VenueConfigCollector)
