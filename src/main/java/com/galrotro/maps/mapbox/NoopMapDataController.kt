/*
 * Implements MapDataController with no data: every flow is empty, the event never arrives and each
 * request does nothing. Because combine needs a value from every source, mapState on this
 * controller completes without emitting anything.
 */
package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single
import kotlinx.coroutines.flow.emptyFlow

object NoopMapDataController : MapDataController {
  override fun event(): Single<Event> {
    // It never succeeds or fails.
    return Single.never()
  }

  override fun mapConfigRequestState() = emptyFlow<RequestState>()

  override fun mapConfig() = emptyFlow<Nothing>()

  override fun mapGeometryRequestState() = emptyFlow<RequestState>()

  override fun mapGeometry() = emptyFlow<Nothing>()

  override fun venueConfig() = emptyFlow<Nothing>()

  override fun listingRequestState() = emptyFlow<RequestState>()

  override fun listings() = emptyFlow<Nothing>()

  override fun requestMapGeometry() = Unit

  override fun refreshAllData() = Unit

  override fun refreshListings() = Unit
}
