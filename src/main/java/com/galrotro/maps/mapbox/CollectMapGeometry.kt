package com.galrotro.maps.mapbox

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Collect map geometry requests combined with the map config and run them through the geometry steps
 */
internal suspend fun MapDataControllerImpl.collectMapGeometry() {
    // combine waits for one request and one config, then re-emits whenever either one changes.
    val source = mapGeometryRequest
        .filterNotNull()
        .combine(mapConfig(), mapGeometryCombineTransform())
        .onEach(mapGeometryOnEachLoad(impl = this))
        .onEach(mapGeometryOnEachLog(impl = this))
        .mapGeometryMapStep1(impl = this)
        .mapGeometryMapStep2(impl = this)
        .mapGeometryMapStep3(impl = this)
        .filterNotNull()
        .onEach(mapGeometryOnEachFinal(impl = this))

    // The empty collect only drives the chain; the onEach steps do the work. This suspends until
    // the request flow completes.
    source.collect { }
}
