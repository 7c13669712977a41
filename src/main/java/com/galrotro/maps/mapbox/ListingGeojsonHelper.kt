/*
 * Turns seating-chart data into Mapbox GeoJSON: buildMarkers makes point features for keyed zones,
 * or else for keyed sections and rows, and buildPolygonFeature makes one outline feature from a
 * bucket's shape. The JvmName exposes these top-level functions to Java as ListingGeojsonHelper.
 * The map returned by buildMarkers, keyed by map key, holds the ListingBucketMeta objects that
 * buildPolygonFeature takes, so a key can be looked up and its shape drawn.
 */
@file:JvmName("ListingGeojsonHelper")

package com.galrotro.maps.mapbox

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.galrotro.maps.model.listing.DealQualityBucket
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChart
import com.galrotro.maps.model.util.SeatingChartType

/**
 * Returns the chart type found, the point features and a key-to-meta cache; zones are used
 * whenever the zone list is non-empty, and sections and rows only when zones are null or empty.
 */
fun buildMarkers(
    seatingChart: SeatingChart,
    mapModelConverter: MapModelConverter
): Triple<SeatingChartType, FeatureCollection, MutableMap<String, ListingBucketMeta>> {
  var chartType = SeatingChartType.NONE
  val features: MutableList<Feature> = mutableListOf()
  val cache: MutableMap<String, ListingBucketMeta> = mutableMapOf()
  // A non-empty zone list takes this branch alone even if no zone yields a point; the type then
  // stays NONE and sections and rows are not tried.
  seatingChart.zones?.takeIf { it.isNotEmpty() }?.let {
    it.filter {
      it.zoneKey != null
    }.forEach { meta ->
      mapModelConverter.pointFromListingBucketMeta(meta)?.let { point ->
        with(meta) {
          // Converts the bucket by enum name, and valueOf throws if DealQualityBucket has no
          // constant of that name.
          features.add(mapModelConverter.featureForZone(zoneKey, point, DealQualityBucket.valueOf(bucket.name)))
        }
      }
      // Each keyed meta is cached even without a point, so the cache can hold keys with no marker.
      cache[meta.zoneKey] = meta
    }

    if (features.isNotEmpty()) {
      chartType = SeatingChartType.ZONE
    }
  } ?: run {
    // Without zones, sections and rows must both be non-null or the !! throws, and their markers
    // share one collection.
    seatingChart.sections!!.filter {
      it.sectionKey != null
    }.forEach { meta ->
      mapModelConverter.pointFromListingBucketMeta(meta)?.let { point ->
        with(meta) {
          features.add(mapModelConverter.featureForSection(sectionKey, point, DealQualityBucket.valueOf(bucket.name)))
        }
      }
      cache[meta.sectionKey] = meta
    }

    seatingChart.rows!!.filter {
      it.mapKey != null
    }.forEach { meta ->
      mapModelConverter.pointFromListingBucketMeta(meta)?.let { point ->
        with(meta) {
          features.add(mapModelConverter.featureForRow(mapKey, point, DealQualityBucket.valueOf(bucket.name)))
        }
      }
      // Rows are cached after sections, so a row key equal to a section key replaces that
      // section's entry.
      cache[meta.mapKey] = meta
    }

    if (features.isNotEmpty()) {
      chartType = SeatingChartType.SECTION_ROW
    }
  }
  return Triple(chartType, FeatureCollection.fromFeatures(features), cache)
}

/**
 * Returns null for a missing meta or an empty shape; otherwise a polygon whose properties carry
 * the key as mk, the bucket and colour when a listing is given, and the detail level.
 */
fun buildPolygonFeature(meta: ListingBucketMeta?, listing: Listing?): Feature? {
  val shape = meta?.shape
  if (meta == null || shape.isNullOrEmpty()) {
    return null
  }

  // Each ring of map points becomes a ring of Mapbox points, skipping missing points
  val polygon = Polygon.fromLngLats(shape.map { ringList ->
    ringList.mapNotNull { point -> point?.let { Point.fromLngLat(it.longitude, it.latitude) } }
  })

  val propertyObject = JsonObject()
  // A key that is null or empty counts as missing, and then no mk property is added.
  val rowAvailable = (meta as? ListingBucketMeta.Row)?.mapKey.isNullOrEmpty().not()
  val sectionAvailable = (meta as? ListingBucketMeta.Section)?.sectionKey.isNullOrEmpty().not()
  val zoneAvailable = (meta as? ListingBucketMeta.Zone)?.zoneKey.isNullOrEmpty().not()
  (if (zoneAvailable) (meta as ListingBucketMeta.Zone).zoneKey else if (sectionAvailable) (meta as ListingBucketMeta.Section).sectionKey else if (rowAvailable) (meta as ListingBucketMeta.Row).mapKey else null)?.let {
    propertyObject.add("mk", JsonPrimitive(it))
  }

  listing?.let {
    // A PRIME map bucket overrides the listing's own deal bucket, so a listing with a lower bucket
    // is still coloured as PRIME.
    val bucket = if (meta.bucket == MapDealQualityBucket.PRIME) DealQualityBucket.PRIME else it.dealQualityBucket
    propertyObject.add("bucket", JsonPrimitive(bucket.bucket))
    propertyObject.add("colorRes", JsonPrimitive(bucket.rgbColorRes))
  }

  // A meta with no usable key falls through to row, e.g. a Zone whose zoneKey is empty is labelled
  // row.
  val highLevelDetail = if (zoneAvailable) "zone" else if (sectionAvailable) "section" else "row"
  if (!propertyObject.has("detail")) propertyObject.add("detail", JsonPrimitive(highLevelDetail))
  return Feature.fromGeometry(polygon, propertyObject)
}
