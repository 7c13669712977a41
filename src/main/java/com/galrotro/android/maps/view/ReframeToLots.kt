/*
 * Keeps the camera on the lots by collecting camera changes and checking whether any framed lot
 * box overlaps the map area inside the usable insets. It remembers the last camera where one did
 * and snaps back to it when none does. Events are ignored while isReframing is true. Until a lot
 * has been seen once, there is nothing to snap back to. The call suspends for as long as
 * collection runs.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.coroutine.cameraChangedEvents
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.toCameraOptions

suspend fun reframeToLots(
    view: MapView,
    framedLotBoxes: List<CoordinateBox>,
    usableArea: EdgeInsets,
    isReframing: MutableState<Boolean>,
) {
    if (framedLotBoxes.isEmpty()) return

    var lastCameraWithLots: CameraState? = null
    view.getMapboxMap().cameraChangedEvents.collect {
        if (isReframing.value) {
            return@collect
        }

        // Insets as wide or tall as the view leave no area to test, for example a 1000 px wide
        // view with 600 and 400 px side insets.
        if (view.width.toDouble() <= usableArea.left + usableArea.right ||
            view.height.toDouble() <= usableArea.top + usableArea.bottom
        ) {
            return@collect
        }

        // The usable area's bottom-left and top-right pixels give its south-west and north-east
        // corners.
        val bottomLeft = view.getMapboxMap().coordinateForPixel(
            ScreenCoordinate(usableArea.left, view.height - usableArea.bottom),
        )
        val topRight = view.getMapboxMap().coordinateForPixel(
            ScreenCoordinate(view.width - usableArea.right, usableArea.top),
        )
        val usableAreaBox = CoordinateBox(
            west = bottomLeft.longitude(),
            south = bottomLeft.latitude(),
            east = topRight.longitude(),
            north = topRight.latitude(),
        )
        val isLotVisible = framedLotBoxes.any { it.overlaps(usableAreaBox) }

        if (isLotVisible) {
            lastCameraWithLots = view.getMapboxMap().cameraState
        } else {
            // Snap back to the last camera that still showed a lot
            lastCameraWithLots?.let {
                // Running animators are cancelled first so they do not carry the camera on after
                // the snap.
                view.camera.cancelAllAnimators()
                view.getMapboxMap().setCamera(it.toCameraOptions())
            }
        }
    }
}
