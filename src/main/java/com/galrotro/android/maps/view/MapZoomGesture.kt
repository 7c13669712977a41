/*
 * Records one zoom change: what triggered it, and the zoom levels before and after.
 */
package com.galrotro.android.maps.view

public data class MapZoomGesture(
    val trigger: MapZoomTrigger,
    val previousZoom: Double,
    val zoom: Double,
)
