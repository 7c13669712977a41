package com.galrotro.maps.mapbox

internal object ZoneMapUtil {
    @JvmField
    val ZONE_MARKER_LAYERS = Array(8) { i -> "zone-markers-$i" }

    @JvmField
    val ZONE_MARKER_LAYERS_CLICK = Array(9) { i ->
        if (i == 8) "selected-fill"
        else "zone-markers-$i"
    }

    @JvmField
    val ZONE_STROKE_LAYERS = Array(8) { i -> "zone-stroke-$i" }
}
