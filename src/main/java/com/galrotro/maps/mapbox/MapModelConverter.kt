/*
 * Converts listing map data into Mapbox points and GeoJSON features for rows, sections and zones,
 * each tagged with a deal quality bucket.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta

interface MapModelConverter {
    /**
     * Returns null when no point can be derived from the given meta.
     */
    fun pointFromListingBucketMeta(meta: ListingBucketMeta?): Point?
    fun featureForRow(rowKey: String, center: Point, bucket: DealQualityBucket): Feature
    fun featureForSection(sectionKey: String, center: Point, bucket: DealQualityBucket): Feature
    fun featureForZone(zoneKey: String, center: Point, bucket: DealQualityBucket): Feature
}
