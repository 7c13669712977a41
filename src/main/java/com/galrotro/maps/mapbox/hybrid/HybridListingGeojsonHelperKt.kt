/*
 * Maps each API deal-quality bucket to the map bucket of the same name. The when has no else
 * branch, so a new API bucket stops this compiling until it is mapped. JvmName sets the Java class
 * name for this top-level function.
 */
@file:JvmName("HybridListingGeojsonHelperKt")

package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.maps.model.listing.MapDealQualityBucket

fun DealQualityBucket.toMapDealQualityBucket(): MapDealQualityBucket {
    return when (this) {
        DealQualityBucket.AMAZING -> MapDealQualityBucket.AMAZING
        DealQualityBucket.GREAT -> MapDealQualityBucket.GREAT
        DealQualityBucket.GOOD -> MapDealQualityBucket.GOOD
        DealQualityBucket.OKAY -> MapDealQualityBucket.OKAY
        DealQualityBucket.SOSO -> MapDealQualityBucket.SOSO
        DealQualityBucket.BAD -> MapDealQualityBucket.BAD
        DealQualityBucket.AWFUL -> MapDealQualityBucket.AWFUL
        DealQualityBucket.NONE -> MapDealQualityBucket.NONE
        DealQualityBucket.PACKAGE -> MapDealQualityBucket.PACKAGE
        DealQualityBucket.PRIME -> MapDealQualityBucket.PRIME
    }
}
