/*
 * Fetches seats geometry for the latest request, venue config and event, and passes each
 * repository result to handleSeatsResponse.
 */
package com.galrotro.event.data

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

internal suspend fun MapDataControllerImpl.initStreams7() {
    combine(
        this.seatsGeometryRequest.filterNotNull(),
        this.venueConfig().distinctUntilChanged(),
        this.eventResponse.filterNotNull(),
        ::Triple,
    )
        .flatMapLatest { (req, _, event) ->
            val eventId = event.galroTroId?.eventId() ?: return@flatMapLatest emptyFlow()
            flow {
                emit(this@initStreams7.mapRepository.getSeatsGeometry(eventId = eventId, mapId = req.mapId))
            }
        }
        .onEach { this.handleSeatsResponse(it) }
        .collect(SeatsGeometryCollector)
}
