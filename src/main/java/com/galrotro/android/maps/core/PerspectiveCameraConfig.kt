/*
 * Groups tilted-camera settings: pitch, bearing and zoom toggles, center lerp, padding and
 * fly-duration timing.
 */
package com.galrotro.android.maps.core

data class PerspectiveCameraConfig(
    val pitchDegrees: Double,
    val bearingEnabled: Boolean,
    val centerLerpFactor: Double,
    val zoomEnabled: Boolean,
    val zoomDelta: Double,
    val padding: Double,
    val flyDurationBaseSeconds: Double,
    val flyDurationDeltaPerDegreeSeconds: Double,
)
