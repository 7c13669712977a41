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
) : Parcelable
