/*
 * Turns a tap on the map into a selection. The tapped geographic point is converted to a screen
 * pixel once, and then layers are probed in a fixed priority order that depends on the map type.
 * Most outcomes end in exactly one onSelection call carrying either a listing or a bucket meta,
 * with the other argument always null. The legacy map instead chooses a row or section layer from
 * the camera zoom and matches the queried map key against the buckets.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.view.ZoomMode
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.domain.common.model.listings.SeatLocation
import kotlinx.collections.immutable.ImmutableMap

/**
 * seatPointMap is read only by the HybridMap branch, and viewportState only by the LegacyMap
 * branch.
 */
internal suspend fun resolveMapClick(
    mapState: MapState,
    point: Point,
    mapType: MapType,
    bucketLookup: BucketLookup,
    onSelection: (TappedListing?, ListingBucketMeta?) -> Unit,
    logger: Logger,
    viewportState: MapViewportState,
    seatPointMap: ImmutableMap<Any, Any>?
) {
    val filteredListings = bucketLookup.filteredListings
    // The pixel is computed once and shared by every hit test below, so all probes for one tap use
    // the same screen position.
    val coordinate = mapState.pixelForCoordinate(point = point)

    when (mapType) {
        is MapType.CaterpillarMap -> {
            // Price markers take priority over seats and sections. If the marker's id is not in
            // filteredListings, find yields null and onSelection receives (null, null), so the tap
            // ends without falling through to the lower layers.
            val priceMarkerTap = getTappedPriceMarkerListingId(
                mapState = mapState,
                coordinate = coordinate
            )
            if (priceMarkerTap != null) {
                onSelection(
                    filteredListings.find { it.id == priceMarkerTap }
                        ?.let { TappedListing(listing = it, source = MapSelectionSource.PRICE_MARKER) },
                    null
                )
                return
            }

            // Reached only when no price marker was hit.
            val tappedSeatListing =
                getTappedSeatListing(mapState, coordinate, point, bucketLookup)
            if (tappedSeatListing != null) {
                onSelection(
                    TappedListing(
                        listing = tappedSeatListing,
                        source = MapSelectionSource.SEAT_CIRCLE
                    ),
                    null
                )
                return
            }

            // Last resort: the section bucket under the pixel, which may itself be null.
            onSelection(
                null,
                getTappedSection(mapState, coordinate, bucketLookup, logger)
            )
        }
        is MapType.HybridMap -> {
            val priceMarkerTap = getTappedPriceMarkerListingId(
                mapState = mapState,
                coordinate = coordinate
            )
            if (priceMarkerTap != null) {
                val tappedListing = filteredListings.find { it.id == priceMarkerTap }
                // A marker becomes a listing selection only when the listing passes
                // isValidSeatListing and its seatLocation is SectionAndRow. Otherwise the marker
                // selects the bucket keyed by the listing's raw map key; for example, a listing
                // with any other SeatLocation type selects its bucket rather than itself.
                if (!isValidSeatListing(tappedListing, seatPointMap!!) ||
                    tappedListing?.seatLocation !is SeatLocation.SectionAndRow
                ) {
                    onSelection(
                        null,
                        bucketLookup[tappedListing?.mapKey?.rawString]
                    )
                } else {
                    onSelection(
                        tappedListing
                            ?.let { TappedListing(listing = it, source = MapSelectionSource.PRICE_MARKER) },
                        null
                    )
                }
                return
            }

            val tappedSeatListing =
                getTappedSeatListing(mapState, coordinate, point, bucketLookup)
            if (tappedSeatListing != null) {
                onSelection(
                    TappedListing(
                        listing = tappedSeatListing,
                        source = MapSelectionSource.SEAT_CIRCLE
                    ),
                    null
                )
                return
            }

            // Rows are tested before sections, so a tap inside a row selects the narrower bucket.
            val tappedRow = getTappedRow(mapState, coordinate, bucketLookup, logger)
            if (tappedRow != null) {
                onSelection(null, tappedRow)
                return
            }

            onSelection(
                null,
                getTappedSection(mapState, coordinate, bucketLookup, logger)
            )
        }
        is MapType.WormMap -> {
            val priceMarkerTap = getTappedPriceMarkerListingId(
                mapState = mapState,
                coordinate = coordinate
            )
            if (priceMarkerTap != null) {
                // Worm and zone maps never select a single listing from a marker. The marker
                // always resolves to its listing's bucket, or to null if the id or key is not
                // found.
                val tappedListing = filteredListings.find { it.id == priceMarkerTap }
                onSelection(
                    null,
                    bucketLookup[tappedListing?.mapKey?.rawString]
                )
                return
            }

            val tappedRow = getTappedRow(mapState, coordinate, bucketLookup, logger)
            if (tappedRow != null) {
                onSelection(null, tappedRow)
                return
            }

            onSelection(
                null,
                getTappedSection(mapState, coordinate, bucketLookup, logger)
            )
        }
        is MapType.ZoneMap -> {
            val priceMarkerTap = getTappedPriceMarkerListingId(
                mapState = mapState,
                coordinate = coordinate
            )
            if (priceMarkerTap != null) {
                val tappedListing = filteredListings.find { it.id == priceMarkerTap }
                onSelection(
                    null,
                    bucketLookup[tappedListing?.mapKey?.rawString]
                )
                return
            }

            onSelection(
                null,
                getTappedSection(mapState, coordinate, bucketLookup, logger)
            )
        }
        is MapType.LegacyMap -> {
            // Without a camera state the zoom is unknown, so the tap is dropped and onSelection is
            // not called at all.
            val cameraState = viewportState.cameraState ?: return
            // Row-level hit testing from zoom 5 upwards, section-level below
            val zoomMode = if (cameraState.zoom >= 5.0) {
                ZoomMode.ROW
            } else {
                ZoomMode.SECTION
            }

            // For example, zoom 5.0 queries only row-layer-invisible, while zoom 4.9 queries only
            // section-layer-invisible.
            val layerIds = when (zoomMode) {
                ZoomMode.ROW -> arrayOf("row-layer-invisible")
                else -> arrayOf("section-layer-invisible")
            }

            val mapKeyString = MapQueryFactory.queryMapKeyForCoordinate(
                mapState = mapState,
                coordinate = coordinate,
                logger = logger,
                layerIds = *layerIds,
                attributeKey = "mk"
            )
            // A linear scan over every bucket value, comparing raw map keys. When no bucket
            // matches the queried string, onSelection receives (null, null).
            onSelection(
                null,
                bucketLookup.map.values.find { it.mapKey.rawString == mapKeyString }
            )
        }
    }
}
