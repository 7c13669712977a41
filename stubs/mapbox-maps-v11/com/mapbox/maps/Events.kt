// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/*
 * Map events. Each event is its own object (equality is identity), stamped with the time it was
 * sent in milliseconds since the epoch.
 */

class StyleLoaded(val timestamp: Long) {
    override fun toString(): String = "StyleLoaded(timestamp=$timestamp)"
}

class MapLoaded(val timestamp: Long) {
    override fun toString(): String = "MapLoaded(timestamp=$timestamp)"
}

class MapIdle(val timestamp: Long) {
    override fun toString(): String = "MapIdle(timestamp=$timestamp)"
}

class CameraChanged(val cameraState: CameraState, val timestamp: Long) {
    override fun toString(): String = "CameraChanged(cameraState=$cameraState, timestamp=$timestamp)"
}

class RenderFrameStarted(val timestamp: Long) {
    override fun toString(): String = "RenderFrameStarted(timestamp=$timestamp)"
}

class RenderFrameFinished(val renderMode: RenderMode, val timestamp: Long) {
    override fun toString(): String = "RenderFrameFinished(renderMode=$renderMode, timestamp=$timestamp)"
}

class SourceAdded(val sourceId: String, val timestamp: Long) {
    override fun toString(): String = "SourceAdded(sourceId=$sourceId, timestamp=$timestamp)"
}

class SourceDataLoaded(
    val sourceId: String,
    val type: SourceDataLoadedType,
    val tileId: CanonicalTileID?,
    val timestamp: Long,
) {
    override fun toString(): String =
        "SourceDataLoaded(sourceId=$sourceId, type=$type, tileId=$tileId, timestamp=$timestamp)"
}

class StyleDataLoaded(val type: StyleDataLoadedType, val timestamp: Long) {
    override fun toString(): String = "StyleDataLoaded(type=$type, timestamp=$timestamp)"
}

class MapLoadingError(
    val type: MapLoadingErrorType,
    val message: String,
    val sourceId: String?,
    val tileId: CanonicalTileID?,
    val timestamp: Long,
) {
    override fun toString(): String =
        "MapLoadingError(type=$type, message=$message, sourceId=$sourceId, tileId=$tileId, timestamp=$timestamp)"
}

/** A tile address: zoom [z], column [x], row [y]. */
class CanonicalTileID(val z: Int, val x: Int, val y: Int) {
    override fun equals(other: Any?): Boolean = other is CanonicalTileID && other.z == z && other.x == x && other.y == y

    override fun hashCode(): Int = (z * 31 + x) * 31 + y

    override fun toString(): String = "$z/$x/$y"
}

enum class RenderMode { PARTIAL, FULL }

enum class SourceDataLoadedType { METADATA, TILE }

enum class StyleDataLoadedType { STYLE, SPRITE, SOURCES }

enum class MapLoadingErrorType { STYLE, SPRITE, SOURCE, TILE, GLYPHS }

fun interface StyleLoadedCallback {
    fun run(styleLoaded: StyleLoaded)
}

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

fun interface RenderFrameStartedCallback {
    fun run(renderFrameStarted: RenderFrameStarted)
}

fun interface SourceAddedCallback {
    fun run(sourceAdded: SourceAdded)
}

fun interface SourceDataLoadedCallback {
    fun run(sourceDataLoaded: SourceDataLoaded)
}

fun interface StyleDataLoadedCallback {
    fun run(styleDataLoaded: StyleDataLoaded)
}

/** Receives map loading errors. */
fun interface MapLoadingErrorDelegate {
    fun sendMapLoadingError(error: MapLoadingError)
}
