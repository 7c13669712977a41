package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.galrotro.android.maps.core.MapConstants
import kotlin.time.Duration.Companion.milliseconds

/**
 * The flat, north-up camera that fits the map's corner bounds within [padding], scaled to pixels by [density].
 */
public fun defaultCamera(
    view: MapView,
    padding: PaddingValues,
    density: Float,
    layoutDirection: LayoutDirection,
    maxZoom: Double?,
): CameraOptions {
    // Point.fromLngLat takes longitude first, so each corner's fields are swapped from lat/lon
    // order.
    val coordinates = listOf(
        Point.fromLngLat(MapConstants.MAP_TOP_LEFT_LAT_LON.longitude, MapConstants.MAP_TOP_LEFT_LAT_LON.latitude),
        Point.fromLngLat(
            MapConstants.MAP_BOTTOM_RIGHT_LAT_LON.longitude,
            MapConstants.MAP_BOTTOM_RIGHT_LAT_LON.latitude,
        ),
    )

    // Padding is in dp and is multiplied by density to get the pixels that EdgeInsets expects.
    // Left and right resolve through layoutDirection, so they swap in right-to-left layouts.
    return view.mapboxMap.cameraForCoordinates(
        coordinates,
        CameraOptions.Builder().bearing(0.0).pitch(0.0).build(),
        EdgeInsets(
            padding.calculateTopPadding().value * density.toDouble(),
            padding.calculateLeftPadding(layoutDirection).value * density.toDouble(),
            padding.calculateBottomPadding().value * density.toDouble(),
            padding.calculateRightPadding(layoutDirection).value * density.toDouble(),
        ),
        maxZoom,
        null,
    )
}

/**
 * Brings [point] into the visible [inset] window, panning as little as needed and changing nothing else, and does
 * nothing at all where the point is already inside it.
 */
public fun easePointIntoView(view: MapView, point: Point, inset: EdgeInsets) {
    val eventPosition = view.mapboxMap.pixelForCoordinate(point)

    // The visible window is the view less the insets
    val fallbackLeft = inset.left
    val fallbackRight = view.width - inset.right
    val fallbackTop = inset.top
    val fallbackBottom = view.height - inset.bottom

    // coerceIn throws when its minimum exceeds its maximum, so an inverted window must return
    // before clamping.
    if (fallbackLeft > fallbackRight || fallbackTop > fallbackBottom) {
        // The window is empty, skip the calculations
        return
    }

    // Clamping gives the nearest visible pixel, and the difference is how far the point lies
    // outside the window.
    val left = eventPosition.x.coerceIn(fallbackLeft, fallbackRight)
    val top = eventPosition.y.coerceIn(fallbackTop, fallbackBottom)

    if (left == eventPosition.x && top == eventPosition.y) {
        // The point is already visible
        return
    }

    // The centre moves by exactly that overshoot. With a width of 1000, a right inset of 100 and a
    // point at x = 950, left clamps to 900 and the new centre x is 50 + 500 = 550.
    val easedCoordinate = view.mapboxMap.coordinateForPixel(
        ScreenCoordinate(
            /* x = */ (eventPosition.x - left) + (view.width / 2.0),
            /* y = */ (eventPosition.y - top) + (view.height / 2.0),
        ),
    )

    // Any running animation is stopped first so it cannot override the ease.
    view.camera.cancelAllAnimators()
    view.camera.easeTo(
        cameraOptions = CameraOptions.Builder()
            .center(easedCoordinate)
            .build(),
        animationOptions = MapAnimationOptions.Builder()
            .duration(300.milliseconds.inWholeMilliseconds)
            .build(),
    )
}

/**
 * A north-up, unpitched camera with no padding.
 */
public fun flatCamera(): CameraOptions {
    return CameraOptions.Builder()
        .bearing(0.0)
        .pitch(0.0)
        .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
        .build()
}

/**
 * Cancels running camera animations, then either sets [options] through a fade when [throughFade] is set, or
 * flies there over 500 ms.
 */
public fun flyToCamera(view: MapView, options: CameraOptions, throughFade: Boolean) {
    view.camera.cancelAllAnimators()
    if (throughFade) {
        setCameraThroughFade(view, options)
    } else {
        view.camera.flyTo(
            cameraOptions = options,
            animationOptions = MapAnimationOptions.Builder()
                .duration(500.milliseconds.inWholeMilliseconds)
                .build(),
        )
    }
}
