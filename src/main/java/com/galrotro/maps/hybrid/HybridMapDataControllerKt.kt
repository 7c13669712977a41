/*
 * Derives one map state from the config and geometry request states and the event. An event whose
 * taxonomy is unmapped with section or row images wins over any request state. Otherwise the
 * config state decides, and the geometry state matters only once the config is COMPLETE or
 * NO_MORE_DATA. For example, COMPLETE config with IN_FLIGHT geometry gives Loading.
 */
@file:JvmName("HybridMapDataControllerKt")

package com.galrotro.maps.hybrid

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.TaxonomyType

import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * combineLatest emits nothing until all three sources have emitted, and event() is a Single, so it
 * supplies one value.
 */
fun HybridMapDataController.mapState(): Observable<HybridMapState> =
    Observable.combineLatest(
        mapConfigRequestState(),
        mapGeometryRequestState(),
        event().toObservable(),
        Function3 { mapConfigState: RequestState, mapGeometryState: RequestState, event: Event ->
            Triple(mapConfigState, mapGeometryState, event)
        }
    ).map { (mapConfigState, mapGeometryState, event) ->
        when {
            event.taxonomyType.unmappedWithSectionOrRowImages -> HybridMapState.NoMapWithSectionOrRowImages
            else -> when (mapConfigState) {
                RequestState.NONE, RequestState.ERROR -> HybridMapState.NoMap
                RequestState.PENDING, RequestState.IN_FLIGHT -> HybridMapState.Loading
                RequestState.NO_MORE_DATA, RequestState.COMPLETE -> {
                    when (mapGeometryState) {
                        RequestState.NONE, RequestState.PENDING, RequestState.IN_FLIGHT -> HybridMapState.Loading
                        RequestState.NO_MORE_DATA, RequestState.COMPLETE -> HybridMapState.Loaded
                        // Retry refetches only the geometry, leaving the loaded config in place.
                        RequestState.ERROR -> HybridMapState.Error(
                            this::requestMapGeometry
                        )
                    }
                }
            }
        }
    }

/**
 * A taxonomy without map geometry whose listings still show their section or row images: such
 * events get no map, and the listings carry the images instead.
 */
internal val TaxonomyType.unmappedWithSectionOrRowImages: Boolean
    get() = !hasMapGeometry && !suppressesListingImages
