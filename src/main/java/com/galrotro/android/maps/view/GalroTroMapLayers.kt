/*
 * Builds and refreshes the Mapbox GeoJSON sources and style layers that draw seat, row and section
 * geometry, and adjusts marker layer filters and opacity. The hybrid function picks at most one
 * listing per bucket row that lacks complete seat geometry and reports the picked ids through a
 * callback. It then fills three existing sources with per-coordinate seat points, row lines and
 * single seats. Layers are added only when missing and are stacked relative to fixed anchor layer
 * ids, so later calls only replace source data. The bucket-to-id helpers produce the layer ids
 * that the opacity toggles look up.
 */
package com.galrotro.android.maps.view

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.android.maps.core.VenueStyleMetadata
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.venueareas.core.VenueAreaPalette
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.collections.immutable.ImmutableMap

/**
 * Expects the sources "hybrid-seat-points", "hybrid-row-lines" and "hybrid-single-seats" to exist
 * already, because each is fetched with !!. It also expects the anchor layer
 * "seat-circles-listings-selected" to be in the style.
 */
internal fun addOrUpdateHybridRowLineLayers(
    map: MapboxMap,
    context: Context,
    bucketLookup: BucketLookup,
    markerLookup: ImmutableMap<String, Geometry>,
    listingGeometryById: ImmutableMap<String, Any?>,
    determineSelectedListingLogic: DetermineSelectedListingLogic,
    showPriceDealScore: Map<String, VenueAreaPalette>,
    metadata: VenueStyleMetadata,
    onSelectedListingIds: (Set<String?>) -> Unit,
) {
    // A row is kept only if none of its listings passes isValidSeatListing. For example, a row
    // holding one valid and one invalid listing is skipped entirely. The selection logic then
    // returns at most one listing per row, and rows where it returns null drop out. A row with no
    // listings passes the filter and stays only if the selection logic still returns a listing.
    val markerListings = bucketLookup.rows
        .filter { marker -> marker.listings.all { !it.isValidSeatListing(listingGeometryById) } }
        .mapNotNull { marker -> determineSelectedListingLogic(marker.listings) }

    // Notify the selected listing IDs
    onSelectedListingIds(markerListings.map { it.id }.toSet())

    // Emits one point feature per coordinate of the listing's geometry, and every such feature
    // takes the listing id. A listing with no mapKey, no geometry or another geometry type adds
    // nothing.
    val seatPointFeatures = markerListings
        .map { listing ->
            val geometry = markerLookup[listing.mapKey?.rawString]
            // A MultiLineString is flattened across its lines; two lines of 3 and 4 coordinates
            // give 7 points.
            val points = when (geometry) {
                is MultiLineString -> geometry.coordinates().flatten()
                is MultiPoint -> geometry.coordinates()
                else -> emptyList()
            }
            points
                .map { coordinates ->
                    Feature.fromGeometry(
                        coordinates,
                        null,
                        listing.id,
                    )
                }
        }
        .flatten()

    // Set seat points source with valid listing coordinates
    map.getSourceAs<GeoJsonSource>("hybrid-seat-points")!!
        .featureCollection(FeatureCollection.fromFeatures(seatPointFeatures.toList()))

    // MultiLineString geometries become row lines, MultiPoint geometries become single seat circles
    val dealQualityBucketPropertiesMap = MapboxSourceHelper
        .getDealQualityBucketToPropertiesMap(context)

    // These two lists split the same listings by geometry type: lines go to the row source and
    // points go to the single-seat source.
    val rowFeatures = mutableListOf<Feature>()
    val singleSeatFeatures = mutableListOf<Feature>()

    for (markerListing in markerListings) {
        // This skips the same listings that produced no seat points above.
        val geometry = markerLookup[markerListing.mapKey?.rawString] ?: continue

        // Properties start from the deal-quality entry indexed by the bucket's ordinal, and the
        // venue area palette is then applied. Both layers below read "color_zoomed_out" and
        // "color_zoomed_in" from each feature, so these properties have to supply those keys.
        val properties = MapboxSourceHelper.withVenueAreaListingColor(
            dealQualityBucketPropertiesMap[markerListing.dealQuality.bucket.ordinal],
            markerListing,
            showPriceDealScore,
        )

        val feature = Feature.fromGeometry(
            geometry,
            properties,
            markerListing.id,
        )

        // Geometries of any other type, such as Polygon, are dropped without a feature.
        when (geometry) {
            is MultiLineString -> rowFeatures.add(feature)
            is MultiPoint -> singleSeatFeatures.add(feature)
        }
    }

    // Set line to merge seats that belong to a collection
    map.getSourceAs<GeoJsonSource>("hybrid-row-lines")!!
        .featureCollection(FeatureCollection.fromFeatures(rowFeatures))

    // Set points to leave ungrouped seats (they should be shown as single circles)
    map.getSourceAs<GeoJsonSource>("hybrid-single-seats")!!
        .featureCollection(FeatureCollection.fromFeatures(singleSeatFeatures))

    // Set layers so we can draw this properly, depending on zoom levels
    val levelMetadata = metadata
    // Scale and switch level affect only layers created in this call, because existing layers are
    // never restyled.
    val levelScale = levelMetadata.seatScale
    val switchLevel = levelMetadata.switchLevel

    // Once this layer exists its width and colour stay as first set, even if metadata changes
    // later.
    if (!map.styleLayerExists("hybrid-row-lines")) {
        val layer = LineLayer("hybrid-row-lines", "hybrid-row-lines")
        with(LayerFactory) { layer.rowLineWidth(levelScale * 4.0, switchLevel) }
        layer.lineColor(
            Expression.interpolate {
                linear()
                zoom()
                literal(3.0)
                get("color_zoomed_out")
                literal(5.0)
                get("color_zoomed_in")
            },
        )
        layer.lineCap(LineCap.ROUND)
        layer.lineJoin(LineJoin.ROUND)
        // Each addLayerAbove inserts directly above its anchor. When both are created in one call,
        // the single-seat layer added next ends up between the anchor and the row lines.
        map.addLayerAbove(layer, "seat-circles-listings-selected")
    }

    if (!map.styleLayerExists("hybrid-single-seats")) {
        val layer = CircleLayer("hybrid-single-seats", "hybrid-single-seats")
        with(LayerFactory) {
            // The circle radius uses the unmultiplied seat scale, whereas the row line width above
            // uses four times it.
            layer.seatCircleRadius(levelScale, switchLevel)
            layer.groundAligned()
        }
        layer.circleColor(
            Expression.interpolate {
                linear()
                zoom()
                literal(3.0)
                get("color_zoomed_out")
                literal(5.0)
                get("color_zoomed_in")
            },
        )
        map.addLayerAbove(layer, "seat-circles-listings-selected")
    }

    // This layer is anchored on "hybrid-row-lines", so it must be created after the row-line block
    // above.
    if (!map.styleLayerExists("hybrid-seat-points")) {
        map.addLayerAbove(
            LayerFactory.createHybridSeatPointLayer("hybrid-seat-points", levelScale, switchLevel),
            "hybrid-row-lines",
        )
    }
    // This layer is built by the same factory as the unselected point layer and is stacked
    // directly above it, so it must be added after it.
    if (!map.styleLayerExists("hybrid-seat-points-selected")) {
        map.addLayerAbove(
            LayerFactory.createHybridSeatPointLayer("hybrid-seat-points-selected", levelScale, switchLevel),
            "hybrid-seat-points",
        )
    }
}

/** Adds or updates a transparent fill layer built from the row and section shapes */
public fun addOrUpdateTransparentLayer(
    map: MapboxMap,
    sourceId: String,
    layerId: String,
    buckets: ArrayList<ListingBucketMeta?>,
) {
    // An existing source is reused. Otherwise a new empty GeoJSON source is created and bound to
    // the map before data is set.
    val source = map.getSourceAs<GeoJsonSource>(sourceId)
        ?: geoJsonSource(sourceId).also { it.bindTo(map) }

    // Null buckets and buckets with a null or empty shape yield no feature. Each shape is a list
    // of rings of nullable (lat, lng) pairs. These are swapped into the lng/lat order that
    // Point.fromLngLat expects, for example (40.7, -74.0) becomes lng -74.0, lat 40.7. Null points
    // are dropped.
    val polygons = buckets.mapNotNull { bucket ->
        if (bucket == null) return@mapNotNull null
        bucket.shape
            .takeUnless { it.isNullOrEmpty() }
            ?.map { polygon ->
                polygon.mapNotNull { point -> point?.let { (lat, lng) -> Point.fromLngLat(lng, lat) } }
            }
            ?.let { polygonPoints ->
                val properties = JsonObject().apply {
                    add(
                        "mk",
                        JsonPrimitive(bucket.mapKey.rawString),
                    )
                    // The when has no else branch, so it compiles only because Row and Section
                    // cover every ListingBucketMeta case.
                    add(
                        "detail",
                        JsonPrimitive(
                            when (bucket) {
                                is ListingBucketMeta.Row -> "row"
                                is ListingBucketMeta.Section -> "section"
                            },
                        ),
                    )
                }
                // Under GeoJSON rules the first ring is the outer boundary and any further rings
                // are holes. These features carry no id.
                Feature.fromGeometry(Polygon.fromLngLats(polygonPoints), properties)
            }
    }

    // The whole collection is replaced on every call, so an empty or all-null bucket list clears
    // the source.
    source.featureCollection(FeatureCollection.fromFeatures(polygons))

    if (!map.styleLayerExists(layerId)) {
        val layer = FillLayer(layerId, sourceId)
        // An opacity of 0 leaves the polygons invisible. The layer is inserted below "seat-labels"
        // and is created only once.
        layer.fillOpacity(0.0)
        map.addLayerBelow(layer, "seat-labels")
    }
}

/**
 * Whether the listing has seat map keys and all of them are present in [listingGeometryById].
 */
public fun Listing?.isValidSeatListing(
    listingGeometryById: ImmutableMap<String, Any?>,
): Boolean {
    // Return false for null listings
    if (this == null) return false

    // A null key list is treated the same as an empty one.
    val seatMapKeys = this.seatMapKeys ?: emptyList()

    // If no seat map keys, definitely not a valid seat listing
    if (seatMapKeys.isEmpty()) return false

    // Require ALL seatMapKeys to exist in lookup
    return seatMapKeys.all { key -> listingGeometryById.containsKey(key) }
}

/**
 * Removes all style layers whose id starts with "zone-".
 */
internal fun MapView.removeZoneLayers() {
    // The ids are collected by filter before any removal starts.
    mapboxMap.styleLayers
        .filter { it.id.startsWith("zone-") }
        .forEach { mapboxMap.removeStyleLayer(it.id) }
}

/**
 * Deal-quality row icons live under ids like "row-markers-prime", "row-markers-bundles", etc.
 */
@Suppress("ReturnCount")
public fun DealQualityBucket.rowMarkerLayerId(): String {
    // PRIME and PACKAGE get fixed names. Any other bucket uses its ordinal, so a bucket with
    // ordinal 2 gives "row-markers-2", and reordering the enum changes these ids.
    if (this == DealQualityBucket.PRIME) return "row-markers-prime"
    if (this == DealQualityBucket.PACKAGE) return "row-markers-bundles"
    return "row-markers-${this.ordinal}"
}

/**
 * Deal-quality section icons live under ids like "section-markers-prime", "section-markers-bundles", etc.
 */
@Suppress("ReturnCount")
public fun DealQualityBucket.sectionMarkerLayerId(): String {
    // This uses the same naming rule as rowMarkerLayerId, with the "section-markers" prefix.
    if (this == DealQualityBucket.PRIME) return "section-markers-prime"
    if (this == DealQualityBucket.PACKAGE) return "section-markers-bundles"
    return "section-markers-${this.ordinal}"
}

/** Fully opaque vs hidden — updates `icon-opacity` on all row-marker symbol layers. */
public fun MapboxMap.setAllRowMarkerSymbolLayersVisibility(visible: Boolean) {
    // Visibility is expressed through icon opacity rather than the layer visibility property.
    val opacity = if (visible) 1.0 else 0.0
    DealQualityBucket.entries.forEach { bucket ->
        val layerId = bucket.rowMarkerLayerId()
        // Buckets whose layer is absent from the style are skipped.
        val layer = getLayerAs<SymbolLayer>(layerId) ?: return@forEach
        layer.iconOpacity(opacity)
    }
}

/** Fully opaque vs hidden — updates `icon-opacity` on all section-marker symbol layers. */
public fun MapboxMap.setAllSectionMarkersSymbolLayerVisibility(visible: Boolean) {
    val opacity = if (visible) 1.0 else 0.0
    DealQualityBucket.entries.forEach { bucket ->
        val layerId = bucket.sectionMarkerLayerId()
        val layer = getLayerAs<SymbolLayer>(layerId) ?: return@forEach
        layer.iconOpacity(opacity)
    }
}

/**
 * Updates the selected price marker layers to filter by the id of the listing.
 *
 * @param listing the listing whose id will be used to filter the markers, or null to reset
 */
public fun MapboxMap.updatePriceMarkerForSelectedListing(listing: Listing?) {
    val listingId = listing?.id ?: ""
    // All three filters below share this id match.
    val listingIdMatches = Expression.eq(Expression.id(), Expression.literal(listingId))

    val selectedPriceMarkerSymbolLayerBare = getLayerAs<SymbolLayer>("price-marker-bare-selected-layer")
    val selectedPriceMarkerSymbolLayerDealScore = getLayerAs<SymbolLayer>("price-marker-dealscore-selected-layer")
    val selectedPriceMarkerSymbolLayerCustomImage = getLayerAs<SymbolLayer>("price-marker-customimage-selected-layer")

    // Each selected layer matches both its own price_marker_type and the id, so a listing shows
    // only in the layer of its marker type. Absent layers are ignored.
    selectedPriceMarkerSymbolLayerBare?.filter(
        Expression.all(
            Expression.eq(
                Expression.get("price_marker_type"),
                Expression.literal("bare"),
            ),
            listingIdMatches,
        ),
    )

    selectedPriceMarkerSymbolLayerDealScore?.filter(
        Expression.all(
            Expression.eq(
                Expression.get("price_marker_type"),
                Expression.literal("dealScore"),
            ),
            listingIdMatches,
        ),
    )

    selectedPriceMarkerSymbolLayerCustomImage?.filter(
        Expression.all(
            Expression.eq(
                Expression.get("price_marker_type"),
                Expression.literal("customImage"),
            ),
            listingIdMatches,
        ),
    )
}
