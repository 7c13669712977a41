package com.galrotro.maps.util

import android.os.Parcelable
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle. Any of the three lists may be null.
 */
@Parcelize
data class LegacySeatingChart(
    val sections: List<LegacyListingBucketMeta>?,
    val rows: List<LegacyListingBucketMeta>?,
    val zones: List<LegacyListingBucketMeta>?
) : Parcelable {
    /**
     * Every bucket of the chart (sections, rows, then zones) by its map key; buckets without a
     * map key are left out.
     */
    fun legacyBuckets(): Map<String, LegacyListingBucketMeta> =
        listOfNotNull(sections, rows, zones).flatten()
            .filter { it.mapKey != null }
            .associateBy { it.mapKey!! }
}
