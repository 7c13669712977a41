/*
 * Provides two extensions: one estimates a center for Point and Polygon geometries, the other maps
 * each domain deal-quality bucket to the map bucket of the same name.
 */
@file:JvmName("ListingGeojsonHelperKt")

package com.galrotro.maps.mapbox.event

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.domain.common.model.listings.DealQualityBucket

internal fun Geometry.centerPoint(): Point? {
    // Geometries other than Point and Polygon yield null, which the tap sorter places last.
    return when (this) {
        is Point -> this
        is Polygon -> {
            // Only the outer ring at index 0 counts; inner rings are ignored.
            val shell = this.coordinates()[0]

            // The center is the plain average of the ring's vertices. If the ring repeats its
            // first point, that point counts twice: (0,0),(2,0),(2,2),(0,2),(0,0) averages to
            // (0.8,0.8), not (1,1).
            val averageLng = shell.map { it.longitude() }.average()
            val averageLat = shell.map { it.latitude() }.average()
            Point.fromLngLat(averageLng, averageLat)
        }

        else -> null
    }
}

internal fun DealQualityBucket.toMapDealQualityBucket(): MapDealQualityBucket {
    // The when is exhaustive, so adding a DealQualityBucket value without a branch stops
    // compilation.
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
