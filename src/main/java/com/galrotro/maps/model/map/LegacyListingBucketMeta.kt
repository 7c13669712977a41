package com.galrotro.maps.model.map

import android.os.Parcelable

import com.galrotro.maps.model.listing.LegacyDealQualityBucket

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Legacy bucket metadata for listings on the map.
 *
 * Holds the listings that belong to the deal quality bucket it represents.
 */
@Parcelize
data class LegacyListingBucketMeta(
    val center: MapPoint?,
    val shape: List<List<MapPoint>>?,
    val bucket: LegacyDealQualityBucket,
    val section: String?,
    val row: String?,
    val zone: String?,
    val mapKey: String?,
    val rawPrice: BigDecimal?,
    val listings: List<Parcelable>
) : Parcelable
