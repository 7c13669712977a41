/*
 * Declares conversion of map sections, rows and zones into Mapbox GeoJSON features placed at a
 * given point with a deal-quality bucket, plus extraction of an optional point from listing bucket
 * metadata.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.HybridListingBucketMeta

interface HybridMapModelConverter {
  fun featureForSection(sectionId: String, point: Point, bucketMeta: MapDealQualityBucket): Feature
  fun featureForRow(rowId: String, point: Point, bucketMeta: MapDealQualityBucket): Feature
  fun featureForZone(zoneId: String, point: Point, bucketMeta: MapDealQualityBucket): Feature

  fun pointFromListingBucketMeta(bucketMeta: HybridListingBucketMeta?): Point?
}
