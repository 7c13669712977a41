/*
 * Derives one MapState stream from a MapDataController's config request state, geometry request
 * state and event. Nothing emits until all three sources have emitted; after that, each new value
 * re-evaluates the latest trio. The taxonomy check wins first, then config state, and geometry
 * state counts only once config has finished.
 */
@file:JvmName("MapDataControllerKt")

package com.galrotro.maps.mapbox

import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.hybrid.unmappedWithSectionOrRowImages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

fun MapDataController.mapState(): Flow<MapState> {
  return combine(
    flow = mapConfigRequestState(),
    flow2 = mapGeometryRequestState(),
    flow3 = event().toObservable().asFlow(),
    ::Triple,
  ).map { (requestState, geometryRequestState, event) ->
    if (event.taxonomyType.unmappedWithSectionOrRowImages) {
      MapState.NoMapWithSectionOrRowImages
    } else {
      when (requestState) {
        RequestState.NONE,
        RequestState.PENDING,
        RequestState.IN_FLIGHT -> MapState.Loading

        // A config failure yields NoMap, whatever the geometry state is.
        RequestState.ERROR -> MapState.NoMap
        RequestState.NO_MORE_DATA,
        RequestState.COMPLETE -> {
          when (geometryRequestState) {
            RequestState.NONE,
            RequestState.PENDING,
            RequestState.IN_FLIGHT -> MapState.Loading

            // The retry re-requests only the geometry, on this same controller.
            RequestState.ERROR -> MapState.Error(::requestMapGeometry)
            RequestState.NO_MORE_DATA,
            RequestState.COMPLETE -> MapState.Loaded
          }
        }
      }
    }
  }
}
