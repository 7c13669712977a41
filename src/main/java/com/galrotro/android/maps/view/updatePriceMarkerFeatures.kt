/*
 * Rebuilds the price-marker features for the listings, keyed by listing id, and publishes them as
 * one immutable map into the given Compose state. Listings are first enriched with marker badges.
 * Each map type then picks an anchor point per listing from precomputed geometry caches, and
 * listings without one are left out of the map. Zone and legacy maps, and an empty listing list,
 * leave the state unchanged.
 */
package com.galrotro.android.maps.view

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.withListRowMarketIntel
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * Some cache parameters are read only for certain map types; for example, the hybrid row-line
 * cache is read only for hybrid maps, and the row lines map only for worm maps.
 */
internal suspend fun updatePriceMarkerFeatures(
    allListings: List<Listing>,
    mapType: MapType,
    context: Context,
    priceFormatter: PriceFormatter,
    rowLinesMap: ImmutableMap<String, Geometry>,
    markerBadges: Map<String, ListingUserMarkerBadge?>,
    seatsByListingMapKeyCaches: MapGeometryCaches,
    sectionCenterPointCaches: MapGeometryCaches,
    priceMarkerFeatures: MutableState<ImmutableMap<Listing.Id, List<Feature>>>,
    hybridRowLinesCaches: MapGeometryCaches,
    rowCenterPointCaches: MapGeometryCaches,
) {
    // An empty list returns before any work, so the previous features stay in the state rather
    // than being replaced by an empty map.
    val listings = allListings
        .takeIf { it.isNotEmpty() }
        ?.map { listing ->
            listing.withListRowMarketIntel(markerBadges)
        }
        ?: return

    when (mapType) {
        is MapType.CaterpillarMap -> {
            val seatsByListingMapKey = seatsByListingMapKeyCaches.seatsByListingMapKey
            val sectionCenterPointMap = sectionCenterPointCaches.sectionCenterPointMap
            // The whole map is rebuilt and assigned at once, so entries for listings that are no
            // longer passed in are dropped.
            priceMarkerFeatures.value = buildMap<Listing.Id, List<Feature>> {
                listings
                    .filter {
                        // Caterpillar markers need a map key plus either seat data or a
                        // section-only location, so a row listing with null or empty seats is
                        // skipped here.
                        it.mapKey != null &&
                            (it.seats.isNotNullOrEmpty() || it.seatLocation is SeatLocation.Section)
                    }
                    .forEach {
                        val point: Point? = when (it.seatLocation) {
                            is SeatLocation.SectionAndRow -> {
                                MapboxSourceHelper.seatPriceMarkerAnchorPoint(it, seatsByListingMapKey)
                            }

                            is SeatLocation.Section -> {
                                // Section-only listings anchor at their section's center; a
                                // section missing from the cache yields null and therefore no
                                // marker.
                                sectionCenterPointMap[it.mapKey?.section]
                            }
                        }
                        // Listings without an anchor point get no price marker
                        if (point != null) {
                            put(
                                it.id,
                                listOf(MapboxSourceHelper.listingPriceMarkerFeature(context, point, priceFormatter, it))
                            )
                        }
                    }
            }.toImmutableMap()
        }

        is MapType.WormMap -> {
            val rowCenterPointMap = rowCenterPointCaches.rowCenterPointMap
            val sectionCenterPointMap = sectionCenterPointCaches.sectionCenterPointMap
            priceMarkerFeatures.value = buildMap<Listing.Id, List<Feature>> {
                // Unlike on caterpillar maps, row listings here are kept even without seat data.
                listings
                    .filter { it.mapKey != null }
                    .forEach {
                        val point: Point? = when (it.seatLocation) {
                            is SeatLocation.SectionAndRow -> {
                                // A row listing gets a marker only if its raw map key has a row
                                // line geometry and a cached row center; for example, a key
                                // present in the center cache but absent from the row lines map
                                // gets no marker.
                                val rowMapKey = it.mapKey?.rawString
                                if (rowLinesMap[rowMapKey] != null) {
                                    rowCenterPointMap[rowMapKey]
                                } else {
                                    null
                                }
                            }

                            is SeatLocation.Section -> {
                                sectionCenterPointMap[it.mapKey?.section]
                            }
                        }
                        if (point != null) {
                            put(
                                it.id,
                                listOf(MapboxSourceHelper.listingPriceMarkerFeature(context, point, priceFormatter, it))
                            )
                        }
                    }
            }.toImmutableMap()
        }

        is MapType.HybridMap -> {
            // Hybrid row listings fall back to the row center only when the seat-level anchor is
            // null, and that fallback checks the hybrid row-line cache rather than the row lines
            // parameter.
            val hybridRowLines = hybridRowLinesCaches.hybridRowLinesMap
            val rowCenterPointMap = rowCenterPointCaches.rowCenterPointMap
            val seatsByListingMapKey = seatsByListingMapKeyCaches.seatsByListingMapKey
            val sectionCenterPointMap = sectionCenterPointCaches.sectionCenterPointMap
            priceMarkerFeatures.value = buildMap<Listing.Id, List<Feature>> {
                listings
                    .filter { it.mapKey != null }
                    .forEach {
                        val point: Point? = when (it.seatLocation) {
                            is SeatLocation.SectionAndRow -> {
                                // Seat-level anchor, then the row center if the row has hybrid row lines
                                MapboxSourceHelper.seatPriceMarkerAnchorPoint(it, seatsByListingMapKey) ?: run {
                                    val rowMapKey = it.mapKey?.rawString
                                    if (hybridRowLines[rowMapKey] != null) {
                                        rowCenterPointMap[rowMapKey]
                                    } else {
                                        null
                                    }
                                }
                            }
                            is SeatLocation.Section -> {
                                sectionCenterPointMap[it.mapKey?.section]
                            }
                        }
                        // Each entry holds a one-element list with the listing's single marker
                        // feature.
                        if (point != null) {
                            put(
                                it.id,
                                listOf(MapboxSourceHelper.listingPriceMarkerFeature(context, point, priceFormatter, it))
                            )
                        }
                    }
            }.toImmutableMap()
        }

        is MapType.ZoneMap, is MapType.LegacyMap -> {
            // no-op
        }
    }
}
