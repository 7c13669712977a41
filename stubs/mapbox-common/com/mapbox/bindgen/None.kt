// Stand-in for Mapbox bindgen (com.mapbox.bindgen), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.bindgen

/** The empty value of an [Expected] that succeeded without a result. */
object None {
    override fun toString(): String = "None"
}
