// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxStyleManager

/** Source lookups for callers that use them as static calls. */
object SourceUtils {
    @JvmStatic
    fun getSource(style: MapboxStyleManager, sourceId: String): Source? = style.getSource(sourceId)
}
