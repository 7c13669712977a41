/*
 * Pairs a list of listings with one deal-quality bucket, keyed by row, zone or section; being
 * sealed, a when over the three cases needs no else branch.
 */
package com.galrotro.maps.model.util.hybrid

import android.os.Parcelable
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.MapKey
import kotlinx.parcelize.Parcelize

sealed class HybridBucket : Parcelable, HybridBucketInterface {
    @Parcelize
    data class Row(
        val mapKey: MapKey?,
        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : HybridBucket()

    /**
     * Unlike Row and Section, the map key here is a plain string and the zone key is required.
     */
    @Parcelize
    data class Zone(
        val mapKeyString: String?,
        val zoneKey: String,
        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : HybridBucket()

    @Parcelize
    data class Section(
        val mapKey: MapKey?,
        val sectionKey: String?,
        override val bucket: DealQualityBucket,
        val listings: List<Listing>,
    ) : HybridBucket()
}
