/*
 * Groups a set of listings under one deal-quality bucket for a zone, section or row, with an
 * optional center point and optional outline point lists from the shared Meta fields, and can be
 * stored in a Parcel through Parcelize.
 */
package com.galrotro.maps.model.map

import android.os.Parcelable
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.MapDealQualityBucket
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over this type can cover Zone, Section and Row without an else branch.
 */
sealed class HybridListingBucketMeta : Parcelable, Meta {

    @Parcelize
    data class Zone(
        val zoneKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta()

    @Parcelize
    data class Section(
        val sectionKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta()

    /**
     * All three variants hold the same fields and differ only in the name of their key property.
     */
    @Parcelize
    data class Row(
        val mapKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta()
}
