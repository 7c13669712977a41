/*
 * Turns a MapDataController's request states and loaded data into one Flow of MapDataState for the
 * map screen. It awaits the event once, then picks one of two pipelines. Parking events with the
 * parking map enabled combine the config request state, venue config and parking lots. All other
 * events combine the config and geometry request states with the event, then override the result
 * with NoMap when a loaded venue config has no geometry URL.
 */
package com.galrotro.android.maps.core

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.TaxonomyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

fun MapDataController.mapState(): Flow<MapDataState> = flow {
    // The event is read once to choose the branch, so a later change of taxonomy type does not
    // switch pipelines.
    val event = event().await()

    val state = if (event.taxonomyType == TaxonomyType.Parking && isParkingMapEnabled()) {
        // combine waits for a first value from every source, so the null from onStart lets states
        // emit before venue config or parking lots arrive.
        combine(
            mapConfigRequestState(),
            venueConfig().onStart { emit(null) },
            parkingLots().onStart { emit(null) },
        ) { requestState, venueConfig, parkingLots ->
            when (requestState) {
                RequestState.ERROR -> MapDataState.Error(
                    retry = {
                        requestMapConfig()
                    }
                )
                RequestState.NONE -> MapDataState.Loading
                RequestState.PENDING -> MapDataState.Loading
                RequestState.IN_FLIGHT -> MapDataState.Loading
                RequestState.NO_MORE_DATA,
                RequestState.COMPLETE -> {
                    // A null venue config means it has not loaded yet, so the state stays Loading
                    // even after the config request completes.
                    if (venueConfig == null) {
                        MapDataState.Loading
                    } else {
                        val parkingStyleUrl = venueConfig.mapConfig?.sources?.mapboxgl?.styleUrls?.parking
                        when {
                            // Without a parking style URL nothing can be drawn, and lots with an
                            // empty outline map also end as NoMap.
                            parkingStyleUrl == null -> MapDataState.NoMap
                            parkingLots == null -> MapDataState.Loading
                            parkingLots.outlinesByMapKey.isNotEmpty() -> MapDataState.ParkingLoaded(parkingLots)
                            else -> MapDataState.NoMap
                        }
                    }
                }
            }
        }
    } else {
        // The event is observed again here so hasMapGeometry is rechecked on every emission.
        combine(
            mapConfigRequestState(),
            mapGeometryRequestState(),
            event().toObservable().asFlow(),
        ) { mapConfigRequestState, geometryRequestState, event ->
            Triple(mapConfigRequestState, geometryRequestState, event)
        }.map { (mapConfigRequestState, geometryRequestState, event) ->
            when {
                // This check comes before the request states, so such a taxonomy shows NoMap even
                // while loading or after an error.
                !event.taxonomyType.hasMapGeometry -> MapDataState.NoMap
                else -> when (mapConfigRequestState) {
                    RequestState.NONE,
                    RequestState.PENDING,
                    RequestState.IN_FLIGHT,
                    -> MapDataState.Loading

                    // Geometry state only counts once the config request has finished, and each
                    // Error retries only the request that failed.
                    RequestState.NO_MORE_DATA,
                    RequestState.COMPLETE,
                    -> when (geometryRequestState) {
                        RequestState.NO_MORE_DATA,
                        RequestState.COMPLETE,
                        -> MapDataState.Loaded

                        RequestState.NONE,
                        RequestState.PENDING,
                        RequestState.IN_FLIGHT,
                        -> MapDataState.Loading

                        RequestState.ERROR -> MapDataState.Error(retry = { requestMapGeometry() })
                    }

                    RequestState.ERROR -> MapDataState.Error(retry = { requestMapConfig() })
                }
            }
        }.let { state ->
            combine(
                state,
                venueConfig().onStart { emit(null) },
            ) { state, venueConfig ->
                when {
                    // A loaded venue config without a geometry URL means there is no map to show
                    venueConfig != null && venueConfig.mapConfig?.geometryUrl == null -> MapDataState.NoMap

                    else -> state
                }
            }
        }
    }

    emitAll(state)
}
