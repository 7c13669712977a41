/*
 * Holds the Mapbox layer ids for row and section markers: eight numbered base layers plus bundle
 * and prime layers. The click arrays add the selected fill, and for sections an invisible layer,
 * so taps on those are hit too. The helpers switch section marker icons on or off through icon
 * opacity.
 */
package com.galrotro.maps.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object LegacySectionRowMapUtil {

    @JvmField
    val BASE_ROW_MARKER_LAYERS = (0..7).map { "row-markers-$it" }.toTypedArray()

    val ROW_MARKER_LAYERS = BASE_ROW_MARKER_LAYERS + "row-markers-bundles" + "row-markers-prime"

    @JvmField
    val ROW_MARKER_LAYERS_CLICK =
        ((0..7).map { "row-markers-$it" } + "selected-fill" + "row-markers-bundles" + "row-markers-prime").toTypedArray()

    @JvmField
    val BASE_SECTION_MARKER_LAYERS = (0..7).map { "section-markers-$it" }.toTypedArray()

    val SECTION_MARKER_LAYERS = BASE_SECTION_MARKER_LAYERS + "section-markers-bundles" + "section-markers-prime"

    @JvmField
    val SECTION_MARKER_LAYERS_CLICK = ((0..7).map { "section-markers-$it" } + "selected-fill" + "section-layer-invisible" + "section-markers-bundles" + "section-markers-prime").toTypedArray()

    @JvmStatic
    fun setAllSectionLayersVisible(map: MapboxMap) {
        // A null style throws through !!. A layer id the style lacks gives null, and ?. skips it.
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach { it?.setProperties(PropertyFactory.iconOpacity(1f)) }
    }

    @JvmStatic
    fun setAllSectionLayersInvisible(map: MapboxMap) {
        SECTION_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach { it?.setProperties(PropertyFactory.iconOpacity(0f)) }
    }

}
