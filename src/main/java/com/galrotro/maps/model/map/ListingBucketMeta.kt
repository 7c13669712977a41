package com.galrotro.maps.model.map

import android.os.Parcelable

import com.galrotro.maps.model.listing.MapDealQualityBucket

import kotlinx.parcelize.Parcelize

/**
 * Bucket metadata for listings
 *
 * Holds the listings that belong to the deal quality bucket it represents.
 */
sealed class ListingBucketMeta : Parcelable, Meta {

    /**
     * Listings bucketed by a pricing zone, identified by zoneKey.
     */
    @Parcelize
    data class Zone(
        val zoneKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Parcelable>,
        override val bucket: MapDealQualityBucket
    ) : ListingBucketMeta()

    /**
     * Listings bucketed by a whole section, identified by sectionKey.
     */
    @Parcelize
    data class Section(
        val sectionKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Parcelable>,
        override val bucket: MapDealQualityBucket
    ) : ListingBucketMeta()

    /**
     * Listings bucketed by a single row, identified by mapKey rather than a section key.
     */
    @Parcelize
    data class Row(
        val mapKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Parcelable>,
        override val bucket: MapDealQualityBucket
    ) : ListingBucketMeta()
}
