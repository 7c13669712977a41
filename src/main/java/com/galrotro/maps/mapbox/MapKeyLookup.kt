/*
 * Answers key queries against a captured map, chosen by classId: 0 and 2 report whether the key is
 * present, while 1 and any other value return the stored LegacyListingBucketMeta or null.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.map.LegacyListingBucketMeta
import rx.functions.Func1

internal class MapKeyLookup(
    private val classId: Int,
    private val map: Map<String, *>
) : Func1<String, Any?> {

    override fun call(k: String): Any? {
        return when (classId) {
            0 -> {
                map.containsKey(k)
            }
            1 -> {
                map[k] as LegacyListingBucketMeta?
            }
            2 -> {
                map.containsKey(k)
            }
            else -> {
                map[k] as LegacyListingBucketMeta?
            }
        }
    }
}
