package com.galrotro.android.maps.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.StyleLoaded
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

internal class PriceMarkerFeaturesUpdater(
    private val mapType: MapType,
    private val context: Context,
    private val drawnBucketLookup: BucketLookup,
    private val determineSelectedListingLogic: DetermineSelectedListingLogic,
    private val priceFormatter: PriceFormatter,
    private val styleLoaded: MutableState<StyleLoaded?>,
    private val markerPointsByMapKey: MutableState<ImmutableMap<String, List<Point>>>,
    private val caches: MapGeometryCaches,
    private val priceMarkerFeatures: MutableState<Map<String, List<Feature>>>,
) {
    fun update() {
        /**
         * Builds the price marker features of every drawn section for zone maps, keyed by the id of the
         * listing chosen for that section. Nothing is built until the map style has loaded.
         */

        styleLoaded.value ?: return
        // Other map types leave the previous value of priceMarkerFeatures untouched.
        if (mapType is MapType.ZoneMap) {
            val markerPointsByMapKey = markerPointsByMapKey.value
            val sectionCenterPointMap = caches.sectionCenterPointMap

            // The whole map is replaced on each call, so a section that stops qualifying loses its
            // entry.
            priceMarkerFeatures.value = buildMap {
                drawnBucketLookup.sections.forEach { bucketSection ->
                    // Available has at least one listing
                    if (bucketSection.listings.isEmpty()) return@forEach

                    // A section for which no listing is chosen gets no entry.
                    val dominantListing = determineSelectedListingLogic(bucketSection.listings)
                        ?: return@forEach

                    // Falls back to the section center when the map key has no marker points
                    val pointsForListing = markerPointsByMapKey[bucketSection.mapKey.rawString]
                        ?: sectionCenterPointMap[bucketSection.sectionKey]?.let { listOf(it) }
                        ?: emptyList()

                    // Sections with neither marker points nor a cached center point are skipped.
                    if (pointsForListing.isEmpty()) return@forEach

                    // Keyed by listing id: if two sections choose the same listing, the section
                    // iterated later replaces the earlier one's features.
                    this[dominantListing.id] = pointsForListing.map { point ->
                        MapboxSourceHelper.listingPriceMarkerFeature(
                            context = context,
                            point = point,
                            priceFormatter = priceFormatter,
                            listing = dominantListing,
                        )
                    }
                }
            }.toImmutableMap()
        }
    }
}
