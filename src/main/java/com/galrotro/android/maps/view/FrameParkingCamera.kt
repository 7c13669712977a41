/*
 * Computes a camera that fits the points inside the usable-area padding and applies it. It shares
 * two Compose states with its callers. hasFramed turns true only after the first instant
 * placement. isReframing stays true while a later eased move runs.
 */
package com.galrotro.android.maps.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.coroutine.awaitCameraForCoordinates
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.util.isEmpty

/** Fits the camera to [framedPoints]: jumps on the first framing, eases on later ones. */
internal suspend fun MapView.frameParkingCamera(
    framedPoints: List<Point>,
    usableArea: EdgeInsets,
    hasFramed: MutableState<Boolean>,
    isReframing: MutableState<Boolean>,
) {
    // No points means no camera change, and both states keep their values.
    if (framedPoints.isEmpty()) return
    // The 16.0 caps the fitted zoom, the same ceiling that setParkingZoomBounds sets.
    val options = mapboxMap.awaitCameraForCoordinates(
        framedPoints,
        flatCamera(),
        usableArea,
        16.0,
        null,
    )
    // If no fitting camera comes back, the current view and states are left unchanged.
    if (options.isEmpty) return

    if (hasFramed.value) {
        // This is set before the animation starts and is cleared only when it ends.
        isReframing.value = true
        mapboxMap.easeTo(
            options,
            animatorListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isReframing.value = false
                }
            },
        )
    } else {
        // The first framing jumps without animation, so isReframing is never set on this path.
        mapboxMap.setCamera(options)
        hasFramed.value = true
    }
}
