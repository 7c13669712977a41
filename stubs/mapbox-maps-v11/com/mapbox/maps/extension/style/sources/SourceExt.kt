// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxStyleManager

/** The style source with this id, or null. */
fun MapboxStyleManager.getSource(sourceId: String): Source? = styleData.getSource(sourceId)

/** The style source with this id if it is a [T]; otherwise null, with a warning logged. */
inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? {
    val source = getSource(sourceId) ?: return null
    return source as? T ?: run {
        MapboxLogger.logW("StyleSourcePlugin", "Given sourceId = $sourceId is not requested type in getSourceAs.")
        null
    }
}
