/*
 * Bundles the inputs of PriceMarker into a composable lambda object, so callers can pass the
 * marker's content around as a value. invoke forwards every field to PriceMarker unchanged.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import com.mapbox.geojson.Feature
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.mapbox.BucketLookup

internal class PriceMarkerContent(
  private val highlightedListing: Listing,
  private val selectedFeature: Feature,
  private val isZoneMap: Boolean,
  private val bucketLookup: BucketLookup,
  private val price: String,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PriceMarker(
      highlightedListing = highlightedListing,
      selectedFeature = selectedFeature,
      isZoneMap = isZoneMap,
      bucketLookup = bucketLookup,
      price = price,
    )
  }
}
