/*
 * Keeps the "selected-marker" GeoJSON source in step with the highlighted listing and the map
 * selection on the legacy map. If either one is absent, the selected sources are cleared.
 * Otherwise the source gets one point feature at the selected bucket's position, carrying the
 * bucket ordinal that the selected-marker layers filter on.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing

private suspend fun updateSelectedMarkerSource(
    view: MapView,
    mapType: MapType,
    highlightedListing: State<Listing?>,
    mapSelection: MutableState<MapSelection?>,
    mapModelConverter: MutableState<MapModelConverter>,
) {
    if (mapType !is MapType.LegacyMap) return

    val highlighted = highlightedListing.value
    val bucket = mapSelection.value?.bucket()
    val mapModel = mapModelConverter.value

    // Both the "selected" and "selected-marker" sources are cleared, so no highlight remains.
    if (bucket == null || highlighted == null) {
        val mapboxMap = view.mapboxMap
        mapboxMap.clearSource("selected")
        mapboxMap.clearSource("selected-marker")
    } else {
        val selectedFeature = Feature.fromGeometry(
            mapModel.pointFromListingBucketMeta(bucket),
            JsonObject().apply {
                // A PRIME selection always shows as PRIME; any other selection takes the listing's
                // own deal-quality bucket.
                val bucketLevel =
                    if (bucket.bucket === DealQualityBucket.PRIME) DealQualityBucket.PRIME else highlighted.dealQuality.bucket

                // Stored as the ordinal number, matching the layer filters that compare "bucket"
                // to an ordinal.
                addProperty("bucket", bucketLevel.ordinal)
            },
            "highlighted:${highlighted.id}"
        )

        // If the source is not in the style, the feature is silently dropped.
        view.mapboxMap.getSourceAs<GeoJsonSource>("selected-marker")
            ?.setGeoJson(selectedFeature)
    }
}
