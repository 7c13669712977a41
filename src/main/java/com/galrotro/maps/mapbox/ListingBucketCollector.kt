/*
 * Accumulator callbacks for Rx collect-style folds, chosen by classId: 0 keys bucket metadata into
 * a map, 1 appends listings to a NoCopyArrayList, and any other value adds bucket metadata to a
 * set.
 */
package com.galrotro.maps.mapbox

import android.text.TextUtils
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.util.NoCopyArrayList
import rx.functions.Action2

internal class ListingBucketCollector(
    private val classId: Int
) : Action2<Any?, Any?> {

    override fun call(acc: Any?, elem: Any?) {
        when (classId) {
            0 -> {
                val keyedBuckets = acc as MutableMap<String?, LegacyListingBucketMeta>
                val bucketMeta = elem as LegacyListingBucketMeta

                // Key precedence is mapKey when row is non-empty, else section when non-empty,
                // else zone. For example, an empty row with section "101" is keyed under "101". A
                // later bucket with the same key overwrites the earlier one.
                if (TextUtils.isEmpty(bucketMeta.row)) {
                    if (TextUtils.isEmpty(bucketMeta.section)) {
                        // The map's key type is nullable, so a null zone is still stored as a key.
                        keyedBuckets[bucketMeta.zone] = bucketMeta
                    } else {
                        keyedBuckets[bucketMeta.section] = bucketMeta
                    }
                } else {
                    keyedBuckets[bucketMeta.mapKey] = bucketMeta
                }
            }
            1 -> {
                (acc as NoCopyArrayList<LegacyListing>).add(elem as LegacyListing)
            }
            else -> {
                (acc as MutableSet<LegacyListingBucketMeta>).add(elem as LegacyListingBucketMeta)
            }
        }
    }
}
