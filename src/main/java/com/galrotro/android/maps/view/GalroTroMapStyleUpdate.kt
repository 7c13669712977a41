/*
 * Pushes listing data and map-type-specific layers into a loaded Mapbox style each time it is
 * invoked with a MapView. The private data class is itself a suspend lambda over CoroutineScope
 * and MapView. Once a style is loaded, invoke updates the listings source, reads venue metadata
 * from the style JSON, registers marker images and adds any missing price marker layers. It then
 * builds worm, seat or hybrid geometry depending on mapType, refreshes the transparent section and
 * row layers, and toggles marker and zone layers per type. Several MutableState fields act as
 * caches shared across calls, and layersSetUpForStyle is written last, only after every earlier
 * step has succeeded.
 */
package com.galrotro.android.maps.view

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.types.StyleTransition
import com.galrotro.android.R
import com.galrotro.android.listings.view.colorRes
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.CustomMarkerImage
import com.galrotro.android.maps.core.MapConstants
import com.galrotro.android.maps.core.VenueStyleMetadata
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.maps.data.model.SeatGeometryFeatureImpl
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Because it implements the suspend CoroutineScope.(MapView) -> Unit function type, an instance
 * can be passed wherever such a handler is expected. Being a data class, two instances built from
 * equal inputs compare equal.
 */
private data class GalroTroMapStyleUpdate(
    private val featureCollection: FeatureCollection,
    private val markerIconProvider: PriceMarkerIconProvider?,
    private val context: Context,
    private val mapType: MapType,
    private val rowLinesMap: ImmutableMap<String, MultiLineString>,
    private val drawnBucketLookup: BucketLookup,
    private val determineSelectedListingLogic: DetermineSelectedListingLogic,
    private val venueAreaPalettes: ImmutableMap<String, VenueAreaColorPalette>?,
    private val geometryCaches: MapGeometryCaches,
    private val seatBaseColorState: SeatBaseColorState,
    private val selectedVenueAreaId: Long?,
    private val styleLoaded: MutableState<StyleLoaded?>,
    private val venueStyleMetadata: MutableState<VenueStyleMetadata?>,
    private val seatToListingMap: Lazy<ImmutableMap<String, Listing>>,
    private val seatPointMap: MapGeometryCaches,
    private val hybridRowLinesMap: MapGeometryCaches,
    private val visibleRowListingIds: MutableState<Set<String>>,
    private val sectionLabelColors: MutableState<Map<String, Expression>?>,
    private val layersSetUpForStyle: MutableState<StyleLoaded?>,
) : suspend CoroutineScope.(MapView) -> Unit {
    /**
     * The scope parameter is not read; all work is direct calls on view.mapboxMap. Every layer
     * insertion is guarded by styleLayerExists, so repeated calls on the same style add each layer
     * once, while sources and several paint properties are rewritten on every call.
     */
    override suspend fun invoke(scope: CoroutineScope, view: MapView) {
        // A null styleLoaded means the style is not ready, so the whole update is skipped,
        // including the final layersSetUpForStyle write.
        val isLoaded = styleLoaded.value != null
        if (isLoaded) {
            // A missing "listings" source is tolerated through the safe call. The worm and seat
            // sources further down use !! and throw if they are absent.
            val source = view.mapboxMap.getSourceAs<GeoJsonSource>("listings")
            source?.featureCollection(featureCollection)

            // The style JSON is parsed only while the cached metadata is null, and a successful
            // parse is stored so later calls skip it. A failed parse or an absent switch_level
            // yields null, which is not stored, so parsing is retried on the next call.
            val metadata = venueStyleMetadata.value ?: run {
                val style = view.mapboxMap.styleJSON
                try {
                    val meta = JSONObject(style).getJSONObject("metadata")
                    // NaN marks an absent switch_level. For example, metadata {"seat_scale": 2}
                    // gives NaN and so no VenueStyleMetadata, while {"switch_level": 17} gives
                    // seatScale 1.0 and switchLevel 17.0.
                    val switchZoom = meta.optDouble("switch_level", Double.NaN)
                    if (switchZoom.isNaN()) {
                        null
                    } else {
                        VenueStyleMetadata(
                            seatScale = meta.optDouble("seat_scale", 1.0),
                            switchLevel = switchZoom,
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, such as a missing "metadata" object or malformed JSON, is
                    // swallowed and treated as no metadata.
                    null
                }?.also { venueStyleMetadata.value = it }
            }
            /*
                Selection fill for rows and sections only: "android-selected-fill" is filtered with
                (["in", ["get", "object_type"], ["literal", ["row", "section"]]])
            */
            val styleMap = view.mapboxMap
            // The selection fill is added only when "hovered-row-fill" exists to anchor it above;
            // styles without that layer get none. As added here, its fill color is fully
            // transparent, so it draws nothing.
            if (!styleMap.styleLayerExists("android-selected-fill") && styleMap.styleLayerExists("hovered-row-fill")) {
                val selectedFillLayer = FillLayer("android-selected-fill", "buster").apply {
                    sourceLayer("shape")
                    fillOpacity(0.4)
                    fillColor("rgba(0, 0, 0, 0)")
                    filter(
                        Expression.inExpression {
                            get("object_type")
                            literal(listOf("row", "section"))
                        },
                    )
                }
                styleMap.addLayerAbove(selectedFillLayer, "hovered-row-fill")
            }

            // Register the pill images (normal and selected) for every custom marker image
            markerIconProvider?.let {
                // The provider only acts as a presence check. When it is non-null, every image is
                // registered again on each call.
                val mapboxMap = view.mapboxMap
                CustomMarkerImage.entries.forEach { image ->
                    val iconRes = when (image.ordinal) {
                        0 -> R.drawable.ic_market_intel_marquee
                        1 -> R.drawable.ic_market_intel_cheapest
                        2 -> R.drawable.ic_market_intel_deal
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Each image is registered twice with the same icon: on the normal pill under
                    // imageName, and on the selected pill under imageNameSelected.
                    PriceMarkerImages.registerPillImage(
                        context,
                        mapboxMap,
                        image.imageName,
                        R.drawable.price_marker_pill,
                        iconRes,
                    )
                    PriceMarkerImages.registerPillImage(
                        context,
                        mapboxMap,
                        image.imageNameSelected,
                        R.drawable.price_marker_pill_selected,
                        iconRes,
                    )
                }
            }

            // Six price marker layers are added in a fixed order, normal before selected. addLayer
            // without a position puts each new layer on top, so selected markers draw over
            // unselected ones when all are added in one pass.
            if (!view.mapboxMap.styleLayerExists("price-marker-bare-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.Default,
                    ),
                )
            }

            if (!view.mapboxMap.styleLayerExists("price-marker-dealscore-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.DealScoreDefault,
                    ),
                )
            }

            if (!view.mapboxMap.styleLayerExists("price-marker-customimage-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.CustomImageDefault,
                    ),
                )
            }

            if (!view.mapboxMap.styleLayerExists("price-marker-bare-selected-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.Selected,
                    ),
                )
            }

            if (!view.mapboxMap.styleLayerExists("price-marker-dealscore-selected-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.DealScoreSelected,
                    ),
                )
            }

            if (!view.mapboxMap.styleLayerExists("price-marker-customimage-selected-layer")) {
                view.mapboxMap.addLayer(
                    LayerFactory.createPriceMarkerLayer(
                        LayerFactory.PriceMarkerLayerType.CustomImageSelected,
                    ),
                )
            }

            /**
             * Worm map related layers
             */
            val isWormMap = mapType is MapType.WormMap
            // Palettes is read once, so the worm, seat, hybrid and venue-area steps all see the
            // same value.
            val palettes = venueAreaPalettes

            if (isWormMap) {
                val mapboxMap = view.mapboxMap
                val areaPalettes = palettes.orEmpty()
                // Worm, seat and hybrid modes all require metadata. Without switch_level this
                // throws IllegalStateException, which aborts the update before layersSetUpForStyle
                // is written.
                val styleMetadata = metadata ?: error("Map style has no switch_level metadata")

                // Each row contributes at most the one listing that determineSelectedListingLogic
                // returns; rows where it returns null get no worm line.
                val selectedListings = drawnBucketLookup.rows.mapNotNull { row ->
                    determineSelectedListingLogic(row.listings)
                }
                // Keys are bucket ordinals, so the later lookup by
                // listing.dealQuality.bucket.ordinal matches the forEachIndexed index. Both zoom
                // colors share one primitive, and the worm layer reads only color_zoomed_out.
                val bucketProperties = buildMap {
                    DealQualityBucket.entries.forEachIndexed { index, bucket ->
                        val color = JsonPrimitive(
                            colorIntToHexString(ContextCompat.getColor(context, colorRes(bucket))),
                        )
                        put(
                            index,
                            JsonObject().apply {
                                add("color_zoomed_out", color)
                                add("color_zoomed_in", color)
                            },
                        )
                    }
                }
                // A listing yields a feature only when its map key's raw string is present in
                // rowLinesMap. The feature id is the listing id.
                val wormFeatures = selectedListings.mapNotNull { listing ->
                    listing.mapKey?.rawString?.let { rowLinesMap[it] }?.let { rowLine ->
                        Feature.fromGeometry(
                            rowLine,
                            MapboxSourceHelper.withVenueAreaListingColor(
                                bucketProperties[listing.dealQuality.bucket.ordinal],
                                listing,
                                areaPalettes,
                            ),
                            listing.id,
                        )
                    }
                }
                // The worm source must exist in the downloaded style, or !! throws. Its features
                // are replaced wholesale on every call.
                mapboxMap.getSourceAs<GeoJsonSource>("worm-row-lines")!!
                    .featureCollection(FeatureCollection.fromFeatures(wormFeatures))

                // This only checks that "row-labels" exists, because the worm layer is inserted
                // below it; the layer object itself is discarded.
                mapboxMap.getLayerAs<SymbolLayer>("row-labels")
                    ?: error("Row labels layer was not found in downloaded style")
                val rowStrokeLayer = mapboxMap.getLayerAs<LineLayer>("map-shapes-row-stroke")
                    ?: error("Row stroke layer was not found in downloaded style")
                // Clearing the minimum zoom lets row strokes render at every zoom. Opacity goes
                // from 0.3 at zoom 4 to 1.0 at zoom 5, so at zoom 4.5 linear interpolation gives
                // 0.65.
                rowStrokeLayer.minZoom(0.0)
                rowStrokeLayer.lineOpacity(
                    Expression.interpolate {
                        linear()
                        zoom()
                        literal(4.0)
                        literal(0.3)
                        literal(5.0)
                        literal(1.0)
                    },
                )

                val seatScale = styleMetadata.seatScale
                val switchLevel = styleMetadata.switchLevel
                // Placing the worm layer below row labels makes the labels draw on top of the
                // line. Its 0.5 opacity is overwritten later when palettes and a switch level are
                // present.
                if (!mapboxMap.styleLayerExists("worm-row-lines")) {
                    val wormLayer = LineLayer("worm-row-lines", "worm-row-lines").apply {
                        LayerFactory.rowLineWidth(this, seatScale, switchLevel)
                        lineColor(Expression.get("color_zoomed_out"))
                        lineOpacity(0.5)
                        lineCap()
                        lineJoin()
                    }
                    mapboxMap.addLayerBelow(wormLayer, "row-labels")
                }
            }

            /**
             * Seat map related layers
             */
            val isSeatMap = isSeatLevelMap(mapType)
            // The seat branch draws per-seat circles and multi-seat lines. It uses only listings
            // whose seats resolve to points in seatPoints.
            if (isSeatMap) {
                val mapboxMap = view.mapboxMap
                val seats = geometryCaches.seats
                val seatToListing = seatToListingMap.value
                val seatPoints = seatPointMap.seatPointMap
                val areaPalettes = palettes.orEmpty()
                val styleMetadata = metadata ?: error("Map style has no switch_level metadata")

                // Listings that fail isValidSeatListing against seatPoints are dropped before any
                // feature is built.
                val seatListings = drawnBucketLookup.filteredListings.filter { listing ->
                    isValidSeatListing(listing, seatPoints)
                }
                // This is captured before seatBaseColorState.palettes is assigned further down.
                // Because that assignment stores a non-null map, the flag is true only on a run
                // where the state was still null.
                val isSeatPalettesReload = seatBaseColorState.palettes == null

                // Seat colors are the bucket color blended toward white, by 20% for color and 40%
                // for color_unselected. For example, red 0xFFFF0000 becomes 0xFFFF3333 at 0.2 and
                // 0xFFFF6666 at 0.4.
                val seatBucketProperties = buildMap {
                    DealQualityBucket.entries.forEachIndexed { index, bucket ->
                        val bucketColor = ContextCompat.getColor(context, colorRes(bucket))
                        put(
                            index,
                            JsonObject().apply {
                                add(
                                    "color",
                                    JsonPrimitive(colorIntToHexString(ColorUtils.blendARGB(bucketColor, Color.WHITE, 0.2f))),
                                )
                                add(
                                    "color_unselected",
                                    JsonPrimitive(colorIntToHexString(ColorUtils.blendARGB(bucketColor, Color.WHITE, 0.4f))),
                                )
                            },
                        )
                    }
                }

                // Properties are shared between features with the same bucket and seat count / section
                val seatListingSet = seatListings.toHashSet()
                // Each cache holds one JsonObject per key, reused by every matching seat. A stored
                // null is recomputed on the next lookup, because getOrPut treats null as absent.
                val listedSeatProperties = HashMap<MapboxSourceHelper.ListedSeatPropertiesKey, JsonObject?>()
                val singleSeatProperties = HashMap<MapboxSourceHelper.SingleSeatPropertiesKey, JsonObject?>()
                val singleSeatFeatures = ArrayList<Feature>()
                // Every seat feature is cast to SeatGeometryFeatureImpl, so any other feature type
                // throws ClassCastException. Seats with no listing in the filtered set produce no
                // feature.
                val allSeatFeatures = seats.features.mapNotNull { feature ->
                    val impl = feature as SeatGeometryFeatureImpl
                    // Set membership drops seats whose listing was filtered out above or is not
                    // among drawnBucketLookup's filtered listings; the hash set keeps this check
                    // cheap per seat.
                    val listing = seatToListing[impl.mapKey]?.takeIf { it in seatListingSet }
                        ?: return@mapNotNull null
                    // A listing with null seats counts as 0. It gets only the listed-seat feature,
                    // with seats_in_listing 0.
                    val seatCount = listing.seats?.size ?: 0
                    val properties = seatBucketProperties[listing.dealQuality.bucket.ordinal]
                    // A one-seat listing gets a second feature in singleSeatFeatures as well as
                    // its entry in allSeatFeatures. The seat-circles-all layer filters out
                    // seats_in_listing == 1, so seat-circles-single is the layer that draws it.
                    if (seatCount == 1) {
                        // The section enters the cache key only when a palette exists for it.
                        // Sections without a palette collapse to null and share one properties
                        // object per bucket.
                        val section = listing.mapKey?.section?.takeIf { areaPalettes.containsKey(it) }
                        val point: Point = impl.point.point
                        val singleProperties = singleSeatProperties.getOrPut(
                            MapboxSourceHelper.SingleSeatPropertiesKey(listing.dealQuality.bucket, section),
                        ) {
                            // If the bucket has no properties or no color, the single-seat feature
                            // is built with null properties.
                            properties?.get("color")?.let { color ->
                                MapboxSourceHelper.withVenueAreaListingColor(
                                    JsonObject().apply {
                                        add("color", color)
                                        add("color_zoomed_out", color)
                                        add("color_zoomed_in", color)
                                    },
                                    listing,
                                    areaPalettes,
                                )
                            }
                        }
                        singleSeatFeatures.add(Feature.fromGeometry(point, singleProperties, impl.mapKey))
                    }
                    val point: Point = impl.point.point
                    val listedProperties = listedSeatProperties.getOrPut(
                        MapboxSourceHelper.ListedSeatPropertiesKey(listing.dealQuality.bucket, seatCount),
                    ) {
                        // deepCopy keeps the shared bucket object free of seats_in_listing, since
                        // that object is reused for every seat count. For example, 2-seat and
                        // 4-seat listings in one bucket get separate copies.
                        properties?.deepCopy()?.apply { add("seats_in_listing", JsonPrimitive(seatCount)) }
                    }
                    Feature.fromGeometry(point, listedProperties, impl.mapKey)
                }
                // Both seat sources must exist in the style, or !! throws. Their contents are
                // replaced entirely on each call.
                mapboxMap.getSourceAs<GeoJsonSource>("seat-circles-all")!!
                    .featureCollection(FeatureCollection.fromFeatures(allSeatFeatures))
                mapboxMap.getSourceAs<GeoJsonSource>("seat-circles-single-listing")!!
                    .featureCollection(FeatureCollection.fromFeatures(singleSeatFeatures))

                val caterpillarProperties = MapboxSourceHelper.getDealQualityBucketToPropertiesMap(context)
                // Only listings with more than one seat become caterpillar lines. Each line runs
                // through seatMapKeys in order, and keys without a point are silently skipped, so
                // a 3-seat listing missing one point gives a 2-point line.
                val caterpillarFeatures = seatListings
                    .filter { (it.seats?.size ?: 0) > 1 }
                    .map { listing ->
                        val points = (listing.seatMapKeys ?: emptyList()).mapNotNull { seatPoints[it] }
                        Feature.fromGeometry(
                            LineString.fromLngLats(points),
                            MapboxSourceHelper.withVenueAreaListingColor(
                                caterpillarProperties[listing.dealQuality.bucket.ordinal],
                                listing,
                                areaPalettes,
                            ),
                            listing.id,
                        )
                    }
                mapboxMap.getSourceAs<GeoJsonSource>("seat-caterpillar-lines-unselected")!!
                    .featureCollection(FeatureCollection.fromFeatures(caterpillarFeatures))

                val seatScale = styleMetadata.seatScale
                val switchLevel = styleMetadata.switchLevel
                // Seat label styling runs only on the pass flagged above. Labels become white and
                // may overlap, and their in-filter uses an empty list, so as set here it matches
                // no feature; row labels are hidden at the same time.
                if (isSeatPalettesReload) {
                    val seatLabels = mapboxMap.getLayerAs<SymbolLayer>("seat-labels")
                        ?: error("Seat labels layer was not found in downloaded style")
                    seatLabels.visibility(Visibility.VISIBLE)
                    seatLabels.textColor("#FFFFFF")
                    seatLabels.textAllowOverlap(true)
                    // With base 2, the size doubles per zoom level from 4×seatScale at zoom 16 to
                    // 256×seatScale at zoom 22. For example, seatScale 1 at zoom 19 gives 4×2³ =
                    // 32.
                    seatLabels.textSize(
                        Expression.interpolate {
                            exponential { literal(2.0) }
                            zoom()
                            literal(16.0)
                            literal(4.0 * seatScale)
                            literal(22.0)
                            literal(256.0 * seatScale)
                        },
                    )
                    seatLabels.textHaloWidth(0.75)
                    seatLabels.textHaloColor(ContextCompat.getColor(context, R.color.sg_black_alpha_12))
                    seatLabels.filter(
                        Expression.inExpression {
                            get("mk")
                            literal(emptyList<Any>())
                        },
                    )
                    mapboxMap.getLayer("row-labels")?.visibility(Visibility.NONE)
                }

                // Each seat layer is anchored to one added before it, so these blocks must keep
                // their order. Bottom to top the stack is: invisible, caterpillar,
                // caterpillar-unselected, caterpillar-selected, base, all, single,
                // listings-unselected, listings-selected, then seat-labels.
                if (!mapboxMap.styleLayerExists("seat-circles-invisible")) {
                    // This layer reads the "seat-labels" source layer of "buster" and is visible
                    // from switchLevel up. With opacity 0 it exists as a layer but paints nothing.
                    val layer = CircleLayer("seat-circles-invisible", "buster").apply {
                        sourceLayer("seat-labels")
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        circleOpacity(0.0)
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerBelow(layer, "seat-labels")
                }
                if (!mapboxMap.styleLayerExists("caterpillar")) {
                    val layer = LineLayer("caterpillar", "seat-caterpillar-lines-unselected").apply {
                        LayerFactory.rowLineWidth(this, seatScale, switchLevel)
                        // Color interpolates linearly between the feature's color_zoomed_out at
                        // zoom 3 and color_zoomed_in at zoom 5. At zoom 4 it is the midpoint of
                        // the two.
                        lineColor(
                            Expression.interpolate {
                                linear()
                                zoom()
                                literal(3.0)
                                get("color_zoomed_out")
                                literal(5.0)
                                get("color_zoomed_in")
                            },
                        )
                        lineCap()
                        lineJoin()
                    }
                    mapboxMap.addLayerAbove(layer, "seat-circles-invisible")
                }
                if (!mapboxMap.styleLayerExists("caterpillar-unselected")) {
                    val layer = LineLayer("caterpillar-unselected", "seat-caterpillar-lines-unselected").apply {
                        LayerFactory.rowLineWidth(this, seatScale, switchLevel)
                        lineColor(
                            Expression.interpolate {
                                linear()
                                zoom()
                                literal(3.0)
                                get("color_zoomed_out")
                                literal(5.0)
                                get("color_zoomed_in_selection")
                            },
                        )
                        // Both this layer and caterpillar-selected start at opacity 0. Their color
                        // at zoom 5 and above comes from color_zoomed_in_selection rather than
                        // color_zoomed_in.
                        lineOpacity(0.0)
                        lineCap()
                        lineJoin()
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerAbove(layer, "caterpillar")
                }
                if (!mapboxMap.styleLayerExists("caterpillar-selected")) {
                    val layer = LineLayer("caterpillar-selected", "seat-caterpillar-lines-selected").apply {
                        LayerFactory.rowLineWidth(this, seatScale, switchLevel)
                        lineColor(
                            Expression.interpolate {
                                linear()
                                zoom()
                                literal(3.0)
                                get("color_zoomed_out")
                                literal(5.0)
                                get("color_zoomed_in_selection")
                            },
                        )
                        lineOpacity(0.0)
                        lineCap()
                        lineJoin()
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerAbove(layer, "caterpillar-unselected")
                }
                if (!mapboxMap.styleLayerExists("seat-circles-all")) {
                    val layer = CircleLayer("seat-circles-all", "seat-circles-all").apply {
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        circleColor(Expression.get("color"))
                        minZoom(switchLevel)
                        // This excludes one-seat listings, which seat-circles-single draws
                        // instead. The literal is a Long so that it compares equal to the integer
                        // seats_in_listing property.
                        filter(
                            Expression.not(
                                Expression.eq(Expression.literal(1L), Expression.get("seats_in_listing")),
                            ),
                        )
                    }
                    mapboxMap.addLayerAbove(layer, "caterpillar-selected")
                }
                if (!mapboxMap.styleLayerExists("seat-circles-base")) {
                    val layer = CircleLayer("seat-circles-base", "buster").apply {
                        sourceLayer("seat-labels")
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerBelow(layer, "seat-circles-all")
                }
                // Base seat colors are rebuilt only when the palette map is unequal to the stored
                // one. A new but equal map therefore skips the rebuild.
                if (seatBaseColorState.palettes != areaPalettes) {
                    mapboxMap.getLayerAs<CircleLayer>("seat-circles-base")?.let { layer ->
                        val mapKey = Expression.get("mk")
                        // The section key is the part of the seat map key before " r:"
                        val sectionKey = Expression.slice(
                            mapKey,
                            Expression.literal(0L),
                            Expression.indexOf(Expression.literal(" r:"), mapKey),
                        )
                        // Section keys that have a palette get that palette's seatBaseColor; all
                        // others fall back to #EEEEEE.
                        layer.circleColor(
                            matchSection(
                                sectionKey,
                                areaPalettes,
                                { palette -> palette.seatBaseColor },
                                { color -> Expression.color(color) },
                                Expression.literal("#EEEEEE"),
                            ),
                        )
                    }
                    // This is stored after the layer update, so the next call with equal palettes
                    // skips this block. It also makes the reload flag above false on later calls.
                    seatBaseColorState.palettes = areaPalettes
                }
                if (!mapboxMap.styleLayerExists("seat-circles-single")) {
                    val layer = CircleLayer("seat-circles-single", "seat-circles-single-listing").apply {
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        circleColor(Expression.get("color"))
                    }
                    mapboxMap.addLayerAbove(layer, "seat-circles-all")
                }
                if (!mapboxMap.styleLayerExists("seat-circles-listings-unselected")) {
                    val layer = CircleLayer("seat-circles-listings-unselected", "seat-circles-all").apply {
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        circleColor(Expression.get("color_unselected"))
                        circleOpacity(0.0)
                        // Opacity changes on this layer animate over 330 ms, while it starts fully
                        // transparent.
                        circleOpacityTransition(StyleTransition.Builder().duration(330L).build())
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerAbove(layer, "seat-circles-single")
                }
                if (!mapboxMap.styleLayerExists("seat-circles-listings-selected")) {
                    val layer = CircleLayer("seat-circles-listings-selected", "seat-circles-selected").apply {
                        LayerFactory.seatCircleRadius(this, seatScale, switchLevel)
                        LayerFactory.groundAligned(this)
                        circleOpacity(0.0)
                        circleColor(Expression.get("color"))
                        minZoom(switchLevel)
                    }
                    mapboxMap.addLayerAbove(layer, "seat-circles-listings-unselected")
                }
            } else {
                // Non-seat map types only hide seat labels here; the LegacyMap branch below
                // removes the layer outright.
                view.mapboxMap.getLayer("seat-labels")?.visibility(Visibility.NONE)
            }

            /**
             * Hybrid specific layers
             */
            val isHybridMap = mapType is MapType.HybridMap
            if (isHybridMap) {
                val rowLines = hybridRowLinesMap.hybridRowLinesMap
                val pointMap = seatPointMap.seatPointMap
                val areaPalettes = palettes.orEmpty()
                val styleMetadata = metadata ?: error("Map style has no switch_level metadata")
                // Hybrid row lines are built by a shared helper. Whatever set it passes to the
                // callback is stored in visibleRowListingIds.
                addOrUpdateHybridRowLineLayers(
                    view.mapboxMap,
                    context,
                    drawnBucketLookup,
                    rowLines,
                    pointMap,
                    determineSelectedListingLogic,
                    areaPalettes,
                    styleMetadata,
                ) { visibleRowListingIds.value = it }
            }

            /**
             * Shared layers for all map types
             */
            addOrUpdateTransparentLayer(view.mapboxMap, "sections", "section-layer-invisible", drawnBucketLookup.sections)
            // Both transparent layers are refreshed for every map type, sections first and then
            // rows.
            addOrUpdateTransparentLayer(view.mapboxMap, "rows", "row-layer-invisible", drawnBucketLookup.rows)

            // Every branch sets the section and row marker visibility. All branches except ZoneMap
            // also clear zone layers; ZoneMap creates or recolors them instead.
            when (mapType) {
                is MapType.CaterpillarMap, is MapType.HybridMap, is MapType.WormMap -> {
                    view.mapboxMap.setAllSectionMarkersSymbolLayerVisibility(false)
                    view.mapboxMap.setAllRowMarkerSymbolLayersVisibility(false)
                    removeZoneLayers(view)
                }

                is MapType.LegacyMap -> {
                    view.mapboxMap.setAllSectionMarkersSymbolLayerVisibility(true)
                    view.mapboxMap.setAllRowMarkerSymbolLayersVisibility(true)
                    view.mapboxMap.removeStyleLayer("seat-labels")
                    removeZoneLayers(view)
                }

                is MapType.ZoneMap -> {
                    view.mapboxMap.setAllSectionMarkersSymbolLayerVisibility(false)
                    view.mapboxMap.setAllRowMarkerSymbolLayersVisibility(false)

                    // Each section gets one fill layer, with id "zone-" plus its raw map key and
                    // filtered to features whose mk equals that key. Existing zone layers only
                    // receive a new color.
                    drawnBucketLookup.sections.map { it.mapKey.rawString }.forEach { sectionId ->
                        val bucket = drawnBucketLookup.get(sectionId)?.bucket

                        // Resolve the bucket's deal quality color.
                        val color = view.context.getColor(bucket?.let { colorRes(it) } ?: 0)

                        val layerId = "zone-$sectionId"
                        if (!view.mapboxMap.styleLayerExists(layerId)) {
                            // A new zone layer goes below the first anchor that exists:
                            // android-selected-fill first, then seat-labels, then selected-marker.
                            val styleId = when {
                                view.mapboxMap.styleLayerExists("android-selected-fill") -> "android-selected-fill"
                                view.mapboxMap.styleLayerExists("seat-labels") -> "seat-labels"
                                else -> "selected-marker"
                            }
                            view.mapboxMap.addLayerBelow(
                                FillLayer(layerId, "sections").apply {
                                    fillColor(color)
                                    fillOpacity(0.4)
                                    filter(Expression.eq(Expression.get("mk"), Expression.literal(sectionId)))
                                },
                                styleId,
                            )
                        } else {
                            view.mapboxMap.getLayerAs<FillLayer>(layerId)?.fillColor(color)
                        }
                    }
                }
            }

            // Venue-area coloring needs both palettes and a switch level. Without either, the
            // opacity adjustments below are skipped as well.
            val switchLevel = metadata?.switchLevel
            if (palettes != null && switchLevel != null) {
                // Text colors are read from the section label layers only while the cache is
                // empty; layers that are missing or lack an expression color are left out. The
                // cached map is then passed to applyVenueAreas on every call.
                val colors = sectionLabelColors.value ?: run {
                    val map = view.mapboxMap
                    MapConstants.SECTION_LABEL_LAYERS.mapNotNull { layerId ->
                        val layer = map.getLayerAs<SymbolLayer>(layerId) ?: return@mapNotNull null
                        layerId to (layer.textColorAsExpression ?: return@mapNotNull null)
                    }.toMap().also { sectionLabelColors.value = it }
                }
                applyVenueAreas(
                    view.mapboxMap,
                    palettes,
                    colors,
                    switchLevel,
                )

                // Highlighting applies only when a venue area is selected and palettes is
                // non-empty. With it, circles drop to 0.6, lines and hybrid seats to 0.75, and the
                // worm line to 0.375 (0.75 × 0.5); otherwise they are 1.0, 1.0 and 0.5.
                val shouldHighlight = selectedVenueAreaId != null && palettes.isNotEmpty()
                val brandFillOpacity = if (shouldHighlight) 0.6 else 1.0
                val seatBaseLayerOpacity = if (shouldHighlight) 0.75 else 1.0

                // Layers absent for the current map type are skipped by the safe call.
                listOf(
                    "seat-circles-base",
                    "seat-circles-all",
                    "seat-circles-single",
                ).forEach { id ->
                    view.mapboxMap.getLayerAs<CircleLayer>(id)?.circleOpacity(brandFillOpacity)
                }
                listOf(
                    "caterpillar",
                    "hybrid-row-lines",
                ).forEach { id ->
                    view.mapboxMap.getLayerAs<LineLayer>(id)?.lineOpacity(seatBaseLayerOpacity)
                }
                view.mapboxMap.getLayerAs<CircleLayer>("hybrid-single-seats")?.circleOpacity(seatBaseLayerOpacity)
                view.mapboxMap.getLayerAs<LineLayer>("worm-row-lines")?.lineOpacity(seatBaseLayerOpacity * 0.5)
            }

            // This records which style the layers were built for. It runs only when every step
            // above finished without throwing.
            layersSetUpForStyle.value = styleLoaded.value // update layer state
        }
    }
}
