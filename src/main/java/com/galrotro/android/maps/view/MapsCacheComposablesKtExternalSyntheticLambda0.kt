/*
 * Builds, from the captured MapGeometryResponse, an immutable map of center points: section key to
 * section center when classId is 0, otherwise a combined "s:<section> r:<row>" key to each row's
 * center. Sections or rows without a center are left out, so a missing key means no known center.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.collections.immutable.toImmutableMap

class MapsCacheComposablesKtExternalSyntheticLambda0(
    val response: MapGeometryResponse,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            // section key -> center point of the section
            0 -> buildMap {
                for ((key, section) in response.sections) {
                    val center = section.center
                    if (center != null) {
                        put(key, Point.fromLngLat(center.longitude, center.latitude))
                    }
                }
            }.toImmutableMap()
            // "s:<section> r:<row>" -> center point of the row
            else -> buildMap {
                for ((sectionKey, section) in response.sections) {
                    for ((rowKey, row) in section.rows) {
                        val center = row.center
                        if (center != null) {
                            // Section "A" with row "3" becomes the key "s:A r:3"; Point.fromLngLat
                            // takes longitude before latitude.
                            put("s:$sectionKey r:$rowKey", Point.fromLngLat(center.longitude, center.latitude))
                        }
                    }
                }
            }.toImmutableMap()
        }
    }
}
