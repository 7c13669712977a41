// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

/** The screen area of a rendered-features query: a point or a box. */
class RenderedQueryGeometry private constructor(internal val value: Any) {
    constructor(screenCoordinate: ScreenCoordinate) : this(screenCoordinate as Any)

    constructor(screenBox: ScreenBox) : this(screenBox as Any)
}

/** Which layers a rendered-features query looks at, and an optional filter. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

/** Which source layers a source-features query looks at, and its filter. */
class SourceQueryOptions(val sourceLayerIds: List<String>?, val filter: Value)

/** A feature found by a query, with the source it came from. */
class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

class QueriedSourceFeature(val queriedFeature: QueriedFeature)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

fun interface QuerySourceFeaturesCallback {
    fun run(features: Expected<String, List<QueriedSourceFeature>>)
}
