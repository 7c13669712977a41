// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** Id and type of a style layer or source. */
class StyleObjectInfo(val id: String, val type: String) {
    override fun toString(): String = "StyleObjectInfo(id=$id, type=$type)"
}
