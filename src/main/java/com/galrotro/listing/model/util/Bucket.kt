/*
 * Parcelable groups of listings, each tagged with a DealQualityBucket and keyed at row, section or
 * zone level. Because the hierarchy is sealed, callers can handle each level exhaustively with
 * when.
 */
package com.galrotro.listing.model.util

import android.os.Parcelable
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.MapKey
import kotlinx.parcelize.Parcelize

sealed class Bucket : Parcelable, BucketInterface {

    @Parcelize
    data class Row(
        val mapKey: MapKey?,
        override val bucket: DealQualityBucket,
        val listings: List<Parcelable>
    ) : Bucket()

    @Parcelize
    data class Section(
        val mapKey: MapKey?,
        val sectionKey: String?,
        override val bucket: DealQualityBucket,
        val listings: List<Parcelable>,
    ) : Bucket()

    /**
     * Unlike Row and Section, Zone keeps its map key as a plain string and requires a non-null
     * zone key.
     */
    @Parcelize
    data class Zone(
        val mapKeyString: String?,
        val zoneKey: String,
        override val bucket: DealQualityBucket,
        val listings: List<Parcelable>,
    ) : Bucket()
}
