package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.maps.MapPoint

import org.json.JSONArray
import org.json.JSONObject

data class ParkingLots(
    val outlinesByMapKey: Map<String, List<MapPoint>>,
    /**
     * Anchor per parking lot mapKey. When set, takes precedence over the outline bbox in [center].
     */
    val centersByMapKey: Map<String, MapPoint>,
) {
    /**
     * Center of a parking lot. Prefers an explicitly-supplied anchor from [centersByMapKey];
     * otherwise falls back to the bounding-box average of [outlinesByMapKey].
     */
    fun center(forMapKey: String): MapPoint? {
        centersByMapKey[forMapKey]?.let { return it }
        val points = outlinesByMapKey[forMapKey].orEmpty()
        // A missing or empty outline has no center and yields null.
        if (points.isEmpty()) return null
        // Midpoint of the bounding box, not the mean of the vertices, so extra points along one
        // edge don't pull it. Latitudes 10, 11, 12, 12 give (10 + 12) / 2 = 11.
        val avgLat = (points.minOf { it.latitude } + points.maxOf { it.latitude }) / 2
        val avgLon = (points.minOf { it.longitude } + points.maxOf { it.longitude }) / 2
        return MapPoint(latitude = avgLat, longitude = avgLon)
    }

    companion object {
        /**
         * Extracts the outer ring of a GeoJSON Polygon or MultiPolygon geometry as a single
         * list of [MapPoint]s. For MultiPolygon the outer rings of all sub-polygons are
         * concatenated.
         */
        fun outline(geometry: JSONObject): List<MapPoint>? {
            // Throws JSONException when "coordinates" is absent, even for geometry types that
            // would return null.
            val coords = geometry.getJSONArray("coordinates")
            return when (geometry.optString("type")) {
                "Polygon" -> coords.getJSONArray(0).toMapPoints()
                "MultiPolygon" -> {
                    val all = mutableListOf<MapPoint>()
                    for (i in 0 until coords.length()) {
                        all += coords.getJSONArray(i).getJSONArray(0).toMapPoints()
                    }
                    all
                }
                else -> null
            }
        }

        fun JSONArray.toMapPoints(): ArrayList<MapPoint> {
            val out = ArrayList<MapPoint>(length())
            for (i in 0 until length()) {
                val pair = getJSONArray(i)
                // GeoJSON positions are [longitude, latitude], so index 1 is latitude.
                out.add(MapPoint(latitude = pair.getDouble(1), longitude = pair.getDouble(0)))
            }
            return out
        }
    }
}
