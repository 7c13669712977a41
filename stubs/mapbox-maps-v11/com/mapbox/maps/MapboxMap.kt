// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

/**
 * The map of a [MapView]. It keeps the camera and the loaded style and reports events; nothing is
 * drawn. Camera changes are followed by one (empty) rendered frame and an idle event. Pixel and
 * coordinate conversions use the view's current size.
 */
class MapboxMap internal constructor(private val mapView: MapView) : MapboxStyleManager() {
    internal val events = MapEvents()
    internal val cameraAnimations = CameraAnimationsPluginImpl(this)

    private var currentStyle: StyleState = StyleState(events)
    private var loadedStyle: Style? = null
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var bounds: CoordinateBounds? = null
    private var minZoom = DEFAULT_MIN_ZOOM
    private var maxZoom = DEFAULT_MAX_ZOOM

    internal override val styleData: StyleState get() = currentStyle

    /** The current camera. */
    @get:JvmName("cameraStateValue")
    val cameraState: CameraState get() = camera

    /** The current camera, for callers that ask for it with a call. */
    fun getCameraState(): CameraState = camera

    /** The loaded style, or null before one was loaded. */
    @get:JvmName("styleValue")
    val style: Style? get() = loadedStyle

    /** The loaded style, for callers that ask for it with a call. */
    fun getStyle(): Style? = loadedStyle

    /**
     * Loads a style: [style] is style JSON or a style URI (a URI gives an empty style, as nothing
     * is downloaded). The previous style's persistent layers are carried over. [onStyleLoaded]
     * runs at once, then the style-loaded and map-loaded events are sent.
     */
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val next = StyleState(events)
        try {
            next.load(style)
        } catch (e: org.json.JSONException) {
            events.mapLoadingError.tryEmit(
                MapLoadingError(MapLoadingErrorType.STYLE, "Failed to parse style: ${e.message}", null, null, now()),
            )
            return
        }
        currentStyle.carryPersistentLayersTo(next)
        currentStyle.detach()
        currentStyle = next
        val loaded = Style(next)
        loadedStyle = loaded
        onStyleLoaded?.onStyleLoaded(loaded)
        events.styleLoaded.tryEmit(StyleLoaded(now()))
        events.mapLoaded.tryEmit(MapLoaded(now()))
        events.frame(idle = !cameraAnimations.isAnimating)
    }

    /** Moves the camera at once; fields left null in [cameraOptions] keep their value. */
    fun setCamera(cameraOptions: CameraOptions) {
        applyCamera(resolve(cameraOptions), idle = !cameraAnimations.isAnimating)
    }

    /** Limits the camera; fields left null keep their limit. The camera is moved inside at once. */
    fun setBounds(options: CameraBoundsOptions): Expected<String, None> {
        val newMin = options.minZoom ?: minZoom
        val newMax = options.maxZoom ?: maxZoom
        if (newMin > newMax) return ExpectedFactory.createError("Minimum zoom $newMin is above maximum zoom $newMax")
        minZoom = newMin
        maxZoom = newMax
        options.bounds?.let { bounds = it }
        val constrained = resolve(CameraOptions.Builder().build())
        if (constrained != camera) applyCamera(constrained, idle = !cameraAnimations.isAnimating)
        return ExpectedFactory.createNone()
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate =
        CameraMath.pixelFor(coordinate, camera, width(), height())

    fun coordinateForPixel(pixel: ScreenCoordinate): Point =
        CameraMath.coordinateFor(pixel, camera, width(), height())

    fun coordinatesForPixels(pixels: List<ScreenCoordinate>): List<Point> = pixels.map { coordinateForPixel(it) }

    /** The area shown by the view with [camera] applied. */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val state = resolve(camera)
        val w = width()
        val h = height()
        val corners = listOf(
            ScreenCoordinate(0.0, 0.0),
            ScreenCoordinate(w, 0.0),
            ScreenCoordinate(w, h),
            ScreenCoordinate(0.0, h),
        ).map { CameraMath.coordinateFor(it, state, w, h) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }, corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }, corners.maxOf { it.latitude() }),
        )
    }

    /**
     * The camera that shows all [coordinates] inside the view less [coordinatesPadding], zoomed
     * in as far as possible but not past [maxZoom]; [offset] moves their middle off the view's
     * middle by that many pixels. Bearing, pitch and padding come from [camera]. The result is
     * empty when there are no coordinates or no room to fit them.
     */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
    ): CameraOptions {
        val padding = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val roomX = width() - padding.left - padding.right
        val roomY = height() - padding.top - padding.bottom
        if (coordinates.isEmpty() || roomX <= 0.0 || roomY <= 0.0) return CameraOptions.Builder().build()

        val xs = coordinates.map { CameraMath.x(it.longitude()) }
        val ys = coordinates.map { CameraMath.y(it.latitude()) }
        val spanX = (xs.max() - xs.min()) * CameraMath.worldSize(0.0)
        val spanY = (ys.max() - ys.min()) * CameraMath.worldSize(0.0)
        val highest = min(maxZoom ?: this.maxZoom, this.maxZoom)
        val scale = min(if (spanX > 0.0) roomX / spanX else Double.MAX_VALUE, if (spanY > 0.0) roomY / spanY else Double.MAX_VALUE)
        val zoom = (if (scale == Double.MAX_VALUE) highest else ln(scale) / ln(2.0)).coerceIn(min(minZoom, highest), highest)

        val size = CameraMath.worldSize(zoom)
        val cameraPadding = camera.padding ?: this.camera.padding
        val focus = CameraState(this.camera.center, cameraPadding, zoom, 0.0, 0.0)
        // Screen position of the middle of the padded area, relative to the camera's focal point.
        val shiftX = padding.left + roomX / 2.0 - CameraMath.focalX(focus, width()) + (offset?.x ?: 0.0)
        val shiftY = padding.top + roomY / 2.0 - CameraMath.focalY(focus, height()) + (offset?.y ?: 0.0)
        val centerX = (xs.max() + xs.min()) / 2.0 - shiftX / size
        val centerY = ((ys.max() + ys.min()) / 2.0 - shiftY / size).coerceIn(0.0, 1.0)
        return CameraOptions.Builder()
            .center(Point.fromLngLat(CameraMath.longitude(centerX), CameraMath.latitude(centerY)))
            .zoom(zoom)
            .bearing(camera.bearing ?: this.camera.bearing)
            .pitch(camera.pitch ?: this.camera.pitch)
            .padding(cameraPadding)
            .build()
    }

    /** Nothing is rendered, so no feature is ever found under a screen position. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback,
    ): Cancelable {
        callback.run(ExpectedFactory.createValue(emptyList()))
        return Cancelable { }
    }

    /**
     * Features of [sourceId] in the loaded tiles. No tile is ever loaded, so the list is empty;
     * an unknown source is an error.
     */
    fun querySourceFeatures(
        sourceId: String,
        options: SourceQueryOptions,
        callback: QuerySourceFeaturesCallback,
    ): Cancelable {
        val source = currentStyle.getSource(sourceId)
        callback.run(
            when (source) {
                null -> ExpectedFactory.createError("Source $sourceId is not in the style")
                else -> ExpectedFactory.createValue(emptyList())
            },
        )
        return Cancelable { }
    }

    /** Fills the unset fields of [options] from the current camera and keeps it in bounds. */
    internal fun resolve(options: CameraOptions): CameraState {
        var center = options.center ?: camera.center
        bounds?.let { b ->
            val west = min(b.southwest.longitude(), b.northeast.longitude())
            val east = max(b.southwest.longitude(), b.northeast.longitude())
            val south = min(b.southwest.latitude(), b.northeast.latitude())
            val north = max(b.southwest.latitude(), b.northeast.latitude())
            center = Point.fromLngLat(center.longitude().coerceIn(west, east), center.latitude().coerceIn(south, north))
        }
        return CameraState(
            center,
            options.padding ?: camera.padding,
            (options.zoom ?: camera.zoom).coerceIn(minZoom, maxZoom),
            normalizeBearing(options.bearing ?: camera.bearing),
            (options.pitch ?: camera.pitch).coerceIn(0.0, MAX_PITCH),
        )
    }

    /** Sets the camera and reports it, with a frame; [idle] also reports the map as idle. */
    internal fun applyCamera(state: CameraState, idle: Boolean) {
        camera = state
        events.cameraChanged.tryEmit(CameraChanged(state, now()))
        events.frame(idle)
    }

    internal fun reportIdle() {
        events.mapIdle.tryEmit(MapIdle(now()))
    }

    private fun width(): Double = mapView.width.toDouble()

    private fun height(): Double = mapView.height.toDouble()

    private fun normalizeBearing(bearing: Double): Double {
        val b = bearing % 360.0
        return if (abs(b) < 1e-12) 0.0 else if (b < 0) b + 360.0 else b
    }

    private fun now(): Long = System.currentTimeMillis()

    private companion object {
        const val DEFAULT_MIN_ZOOM = 0.0
        const val DEFAULT_MAX_ZOOM = 22.0
        const val MAX_PITCH = 85.0
    }
}
