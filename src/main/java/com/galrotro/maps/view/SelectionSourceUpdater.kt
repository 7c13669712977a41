/*
 * Keeps the "selected" and "selected-marker" GeoJSON sources in step with the highlighted listing
 * and the selected feature. The effect reruns whenever either of these or the model converter
 * changes. When either is missing, it clears both sources and stops. Otherwise it writes a polygon
 * for the feature into "selected". Then, on non-zone maps with bucket metadata found, it writes a
 * point marker into "selected-marker". That marker's numeric bucket property holds a
 * MapDealQualityBucket ordinal.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.mapbox.event.ListingGeojsonHelper
import com.galrotro.maps.mapbox.event.MapModelConverter
import com.galrotro.maps.mapbox.event.toMapDealQualityBucket
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.util.MapViewUtils

@Composable
internal fun SelectionSourceUpdater(bucketLookup: BucketLookup, isZoneMap: Boolean, highlightedListing: State<Listing?>, selectedFeature: MutableState<Feature?>, mapModelConverter: MutableState<MapModelConverter>) {
  MapEffect(highlightedListing.value, selectedFeature.value, mapModelConverter.value) { it: MapView ->
    val listing = highlightedListing.value
    val feature = selectedFeature.value
    val converter = mapModelConverter.value
    if (feature == null || listing == null) {
      // nothing selected, so clear both selection sources
      MapViewUtils.clearSource(it.mapboxMap, "selected")
      MapViewUtils.clearSource(it.mapboxMap, "selected-marker")
      return@MapEffect
    }
    // we need to fetch bucket details on the new selection
    val mapKey = feature.getStringProperty("mk")
    // An unknown key gives null meta, which skips the marker step and leaves any earlier marker in
    // the source.
    val meta: ListingBucketMeta? = bucketLookup.map[mapKey]
    val featurePolyMapKey = MapConstants.mapKey(feature)
    // The polygon uses the key from MapConstants.mapKey rather than the "mk" property; when
    // buildPolygonFeature returns null, the source is not touched and keeps its previous polygon.
    val polyFeature = ListingGeojsonHelper.buildPolygonFeature(bucketLookup.map[featurePolyMapKey], listing)
    if (polyFeature != null) {
      // getSourceAs gives null when the style has no such source, and then nothing is written.
      it.mapboxMap.getSourceAs<GeoJsonSource>("selected")
          ?.feature(polyFeature)
    }
    if (meta != null && !isZoneMap) {
      // For a listing with id 42 the marker id is "highlighted:42".
      val id = "highlighted:" + listing.id

      val marker = Feature.fromGeometry(
          converter.pointFromListingBucketMeta(meta),
          JsonObject().also {
              // prime buckets keep the prime icon, otherwise the listing's deal quality decides
              val selectedBucket = if (meta.bucket == MapDealQualityBucket.PRIME) {
                  MapDealQualityBucket.PRIME
              } else {
                  toMapDealQualityBucket(listing.dealQuality.bucket)
              }
              // The ordinal is stored as a number, so the bucket property is numeric rather than
              // an enum name.
              it.add("bucket", JsonPrimitive(selectedBucket.ordinal))
          },
          id,
      )
      it.mapboxMap.getSourceAs<GeoJsonSource>("selected-marker")
          ?.feature(marker)
    }
  }
}
