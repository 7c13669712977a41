package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Groups of listings, each tagged with a deal quality bucket.
 */
sealed class Bucket : Parcelable, BucketInterface {

    /**
     * Section is used to group listings by a common sectionKey.
     */
    @Parcelize
    data class Section(
        val mapKey: MapKey?,

        /**
         * The section being bucketed on.
         */
        val sectionKey: String?,

        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : Bucket(), Parcelable

    /**
     * Row is used to group listings by row.
     */
    @Parcelize
    data class Row(
        val mapKey: MapKey?,
        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : Bucket(), Parcelable

    /**
     * Zone is used to group listings by a common zoneKey.
     */
    @Parcelize
    data class Zone(
        // mapKey is optional
        val mapKeyString: String?,
        // zoneKey identifies a zone
        val zoneKey: String,
        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : Bucket(), Parcelable
}
