package com.galrotro.android.maps.view

/**
 * The bearing, pitch and zoom offset applied to the map camera.
 */
public data class AppliedPerspectiveCamera(
    val bearingDegrees: Double,

    val pitchDegrees: Double,

    val zoomDelta: Double,
)
