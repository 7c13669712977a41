// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/**
 * Web Mercator geometry for a flat (unpitched) camera on a view of a given size, with 512-pixel
 * tiles: at zoom z the world is 512 * 2^z pixels wide. Bearing rotates the map around the
 * camera's focal point, which is the middle of the view less the camera padding.
 */
internal object CameraMath {
    private const val TILE_SIZE = 512.0
    private const val MAX_LATITUDE = 85.051128779806604

    fun worldSize(zoom: Double): Double = TILE_SIZE * 2.0.pow(zoom)

    /** Longitude to a world fraction, 0 at -180 and 1 at 180. */
    fun x(longitude: Double): Double = (longitude + 180.0) / 360.0

    /** Latitude to a world fraction, 0 at the north edge and 1 at the south edge. */
    fun y(latitude: Double): Double {
        val s = sin(Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE)))
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    fun longitude(x: Double): Double = x * 360.0 - 180.0

    fun latitude(y: Double): Double = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

    fun focalX(camera: CameraState, width: Double): Double =
        camera.padding.left + (width - camera.padding.left - camera.padding.right) / 2.0

    fun focalY(camera: CameraState, height: Double): Double =
        camera.padding.top + (height - camera.padding.top - camera.padding.bottom) / 2.0

    fun pixelFor(point: Point, camera: CameraState, width: Double, height: Double): ScreenCoordinate {
        val size = worldSize(camera.zoom)
        val dx = (x(point.longitude()) - x(camera.center.longitude())) * size
        val dy = (y(point.latitude()) - y(camera.center.latitude())) * size
        val b = Math.toRadians(camera.bearing)
        return ScreenCoordinate(
            focalX(camera, width) + dx * cos(b) + dy * sin(b),
            focalY(camera, height) - dx * sin(b) + dy * cos(b),
        )
    }

    fun coordinateFor(pixel: ScreenCoordinate, camera: CameraState, width: Double, height: Double): Point {
        val size = worldSize(camera.zoom)
        val sx = pixel.x - focalX(camera, width)
        val sy = pixel.y - focalY(camera, height)
        val b = Math.toRadians(camera.bearing)
        val dx = sx * cos(b) - sy * sin(b)
        val dy = sx * sin(b) + sy * cos(b)
        val wx = x(camera.center.longitude()) + dx / size
        val wy = (y(camera.center.latitude()) + dy / size).coerceIn(0.0, 1.0)
        return Point.fromLngLat(longitude(wx), latitude(wy))
    }
}
