// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** A loaded style. */
class Style internal constructor(internal override val styleData: StyleState) : MapboxStyleManager() {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
