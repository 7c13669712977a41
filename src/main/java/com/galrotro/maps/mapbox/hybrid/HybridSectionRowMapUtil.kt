package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

object HybridSectionRowMapUtil {
    /**
     * Layer ids row-markers-0 through row-markers-7.
     */
    val BASE_ROW_MARKER_LAYERS = Array(8) { "row-markers-$it" }

    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" + "row-markers-prime"

    /**
     * The click lists add selected-fill to the marker layers, and the section list also adds
     * section-layer-invisible.
     */
    val ROW_MARKER_LAYERS_CLICK =
        Array(8) { "row-markers-$it" } + "selected-fill" + "row-markers-bundles" + "row-markers-prime"

    val BASE_SECTION_MARKER_LAYERS = Array(8) { "section-markers-$it" }

    val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"

    val SECTION_MARKER_LAYERS_CLICK =
        Array(8) { "section-markers-$it" } + "selected-fill" + "section-layer-invisible" + "section-markers-bundles" + "section-markers-prime"

    fun setAllSectionLayersVisible(map: MapboxMap) {
        // This throws if the map's style isn't loaded. Layers absent from the style come back null
        // and are skipped.
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
            it?.setProperties(PropertyFactory.iconOpacity(1f))
        }
    }
}
