/*
 * Renders a seating-chart map with Mapbox Compose and connects it to a shared GalroTroMapState.
 * GalroTroMap turns the chart's sections and rows into one GeoJSON feature collection plus a
 * lookup keyed by map key. It then starts effects for the state's event flows: clearing the
 * selection, bucket lookup changes, the fully rendered frame, camera resets and viewport listing
 * queries. Map clicks go through a remembered listener that launches mapClick in a coroutine. The
 * selected feature and highlighted listing decide whether a price annotation is drawn. Every state
 * access goes through a cast, so the state must come from rememberGalroTroMapState.
 */
package com.galrotro.maps.view

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.viewannotation.annotationAnchor
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.galrotro.android.contract.Logger
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.SelectedMarkerListings
import com.galrotro.maps.mapbox.event.MapModelConverter
import com.galrotro.maps.mapbox.onScreenboxChanged
import com.galrotro.maps.mapbox.rememberScreenBoxWithInsets
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.util.SeatingChart
import kotlinx.collections.immutable.toImmutableMap

/**
 * Forwards Mapbox map events to the logger under the fixed tag "MapEvents". LaunchedEffect cancels
 * the running collector and starts a new one whenever mapState or logger changes.
 */
@Composable
public fun LogMapEventsEffect(
    mapState: MapState,
    logger: Logger?,
) {
    val tag = "MapEvents"
    LaunchedEffect(mapState, logger) {
        mapEventsEffect(logger = logger, mapState = mapState, tag = tag)
    }
}

/**
 * Builds the map and its overlays from the given state, config and seating chart. Helper functions
 * receive remembered mutable states (selectedFeature, fullyRenderedAt, lastResetCameraEvent,
 * currentFps), which they read and write to share progress with each other.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
public fun GalroTroMap(
    mapState: GalroTroMapState,
    viewportContentPadding: PaddingValues = PaddingValues(0.dp),
    overlayContentPadding: PaddingValues = PaddingValues(0.dp),
    gestureListener: MapGestureListener? = null,
    priceMarkerText: ((Listing) -> String?)?,
    mapConfig: MapConfig,
    seatingChart: SeatingChart,
    showFps: Boolean = false,
    logger: Logger? = null,
) {
    // Adds a sprite_version query parameter to the configured vector style URL. If any link in the
    // config chain is null, the result is null and the style block sets no style.
    val mapUrl = mapConfig.sources?.mapboxgl?.styleUrls?.vector?.let { mapUrl ->
        Uri.parse(mapUrl)
            .buildUpon()
            .appendQueryParameter("sprite_version", "5")
            .build()
            .toString()
    }

    // Features are remembered against the converter held in this state. They are rebuilt when the
    // seating chart changes or when whoever receives this state, such as GalroTroMapLayers, stores
    // a different converter.
    val mapModelConverter = remember { mutableStateOf(MapModelConverter()) }
    val converter = mapModelConverter.value

    val features = remember(seatingChart, converter) {
        val modelConverter = mapModelConverter.value
        // Throws NullPointerException if the chart has no rows or no sections list.
        val rows = seatingChart.rows!!
        val sections = seatingChart.sections!!
        // Presizes both containers for the worst case, where every item has a point. For example,
        // 40 sections and 300 rows give 340. Skipped items only leave capacity unused.
        val capacity = sections.size + rows.size
        val markers = ArrayList<Feature>(capacity)
        val metaLookup = LinkedHashMap<String, ListingBucketMeta>(capacity)

        for (section in sections) {
            // Sections without a point are skipped entirely: they get no feature and no lookup
            // entry. A duplicate sectionKey adds a second feature, but the later meta replaces the
            // earlier one in the lookup.
            val point = modelConverter.pointFromListingBucketMeta(section) ?: continue
            markers.add(
                modelConverter.featureForType(
                    section.sectionKey,
                    point,
                    section.bucket,
                    MapModelConverter.TYPE_SECTION
                )
            )
            metaLookup[section.sectionKey] = section
        }

        // Rows are added after sections. A row whose mapKey equals a section key therefore
        // replaces that section's meta in the lookup, while both features stay in the collection.
        for (row in rows) {
            val point = modelConverter.pointFromListingBucketMeta(row) ?: continue
            markers.add(modelConverter.featureForType(row.mapKey, point, row.bucket, MapModelConverter.TYPE_ROW))
            metaLookup[row.mapKey] = row
        }

        // Features and lookup are wrapped together in a single state, so both always come from the
        // same chart build.
        mutableStateOf(
            Pair(
                FeatureCollection.fromFeatures(markers),
                metaLookup.toImmutableMap(),
            )
        )
    }
    val markerFeatures = features.value.first

    val bucketLookup = BucketLookup(features.value.second)

    val isZoneMap = mapConfig.isZoneMap()

    val layoutDirection = LocalLayoutDirection.current

    val pixelRatio = LocalDensity.current.density

    val selectedMarkerListings: SelectedMarkerListings? by mapState.selectedMarkerListings.collectAsState()

    val viewportListings = mapState.impl().viewportListings

    val fullyRenderedFrameCompletable = mapState.impl().fullyRenderedFrameCompletable

    val fullyRenderedAt = remember { mutableStateOf<Long?>(null) }

    val mapViewportState = rememberMapViewportState()

    val screenBox = remember { mutableStateOf<ScreenBox?>(null) }

    // Sums the two paddings edge by edge and resolves start and end for the current layout
    // direction. For example, a start of 16dp plus 8dp gives 24dp. This combined value is used
    // only for the inset screen box.
    val mapPadding = remember(viewportContentPadding, overlayContentPadding) {
        mutableStateOf(
            PaddingValues(
                start = viewportContentPadding.calculateStartPadding(layoutDirection) +
                    overlayContentPadding.calculateStartPadding(layoutDirection),
                top = viewportContentPadding.calculateTopPadding() +
                    overlayContentPadding.calculateTopPadding(),
                end = viewportContentPadding.calculateEndPadding(layoutDirection) +
                    overlayContentPadding.calculateEndPadding(layoutDirection),
                bottom = viewportContentPadding.calculateBottomPadding() +
                    overlayContentPadding.calculateBottomPadding(),
            )
        )
    }

    val screenBoxWithInsets = rememberScreenBoxWithInsets(screenBox.value, mapPadding.value)

    val selectedFeature = remember { mutableStateOf<Feature?>(null) }

    // derivedStateOf reads the collected selection state, so the highlighted listing updates
    // whenever the flow emits, even though the remember call has no keys.
    val highlightedListing: Listing? by remember {
        derivedStateOf { highlightedListing(selectedMarkerListings) }
    }

    // Each of these Long? event values acts as a trigger. Effects keyed on one restart on every
    // distinct new value, including the initial null.
    val resetCameraEvent: Long? by mapState.impl().resetCameraEvents.collectAsState()

    val viewportListingsEvent: Long? by mapState.impl().queryViewportListingsEvents.collectAsState()

    val clearSelectedMarkerListingEvent: Long? by mapState.impl().clearSelectedMarkerListingEvents.collectAsState()

    val updatePriceMarkerEvent by mapState.impl().updatePriceMarkerEvents.collectAsState()

    val cameraState = mapViewportState.cameraState
    // Zoom is null until the camera state exists. Until then the viewport listings query inside
    // ViewportListingsEffect is not started.
    val currentZoom = cameraState?.zoom

    val currentFps = remember {
        mutableDoubleStateOf(0.0)
    }

    val mapboxMapState = rememberMapState()

    LaunchedEffect(clearSelectedMarkerListingEvent) {
        galroTroMapClear(mapState, clearSelectedMarkerListingEvent, selectedFeature)
    }

    // Passes the selection value current when the effect launches. A selection change alone does
    // not restart this effect; only a new bucketLookup does.
    LaunchedEffect(bucketLookup) {
        galroTroMapLookup(mapState, bucketLookup, selectedFeature, selectedMarkerListings)
    }

    val fullyRenderedFrame = remember { mutableStateOf<RenderFrameFinished?>(null) }

    // Waits for a fully rendered frame and records the frame and its time. ViewportListingsEffect
    // and GalroTroMapLayers then react to those states.
    LaunchedEffect(mapState) {
        galroTroMapRendered(
            mapboxMapState,
            fullyRenderedFrameCompletable,
            fullyRenderedFrame,
            fullyRenderedAt
        )
    }

    // Holds the last handled reset event and is shared by the camera reset coroutine and
    // GalroTroMapLayers.
    val lastResetCameraEvent = remember { mutableStateOf<ResetCameraEvent?>(null) }

    LaunchedEffect(mapboxMapState) { galroTroMapCameraReset(mapboxMapState, lastResetCameraEvent) }

    LogMapEventsEffect(mapboxMapState, logger)

    // The callback is remembered per viewportListings holder, so its identity stays stable. It
    // writes each query result into the implementation's viewportListings state.
    ViewportListingsEffect(
        screenBox = screenBoxWithInsets.value,
        currentZoom = currentZoom,
        bucketLookup = bucketLookup,
        mapState = mapboxMapState,
        fullyRenderedFrame = fullyRenderedFrame.value,
        viewportListingsEvent = viewportListingsEvent,
        resetCameraEvent = resetCameraEvent,
        onViewportListings = remember(viewportListings) {
            { listings: List<Listing> -> viewportListings.value = listings }
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // Stores the map's measured screen box, which feeds screenBoxWithInsets on the next
        // composition.
        val onScreenBox = remember { { box: ScreenBox -> screenBox.value = box } }
        val modifier = onScreenboxChanged(onScreenBox)

        // The click callback updates selectedFeature through galroTroMapClick. It is recreated
        // only when mapState changes.
        val onClick = remember(mapState) {
            { point: Point, feature: Feature? -> galroTroMapClick(mapState, selectedFeature, point, feature) }
        }
        val mapClickListener = rememberGalroTroMapClickListener(
            selectedMarkerListings = selectedMarkerListings,
            mapViewportState = mapViewportState,
            mapState = mapboxMapState,
            dealQualityMaps = bucketLookup,
            onClick = onClick,
        )

        // Empty lambdas for scaleBar, logo and attribution replace Mapbox's default ornaments, so
        // none are drawn.
        MapboxMap(
            modifier = modifier,
            scaleBar = {},
            logo = {},
            attribution = {},
            mapViewportState = mapViewportState,
            mapState = mapboxMapState,
            onMapClickListener = mapClickListener,
            style = {
                if (mapUrl != null) {
                    MapStyle(style = mapUrl)
                }
            },
            content = {
                GalroTroMapLayers(
                    markerFeatures = markerFeatures,
                    bucketLookup = bucketLookup,
                    isZoneMap = isZoneMap,
                    selectedFeature = selectedFeature,
                    converter = mapModelConverter,
                    resetCameraEvent = resetCameraEvent,
                    padding = viewportContentPadding,
                    pixelRatio = pixelRatio,
                    layoutDirection = layoutDirection,
                    gestureListener = gestureListener,
                    lastResetCameraEvent = lastResetCameraEvent,
                    fullyRenderedAt = fullyRenderedAt,
                    currentFps = currentFps,
                )

                val priceText = remember(highlightedListing, updatePriceMarkerEvent) {
                    // Recomputed when the highlighted listing changes or an update price marker
                    // event arrives, so the text can refresh for the same listing. It is null with
                    // no listing, no formatter, or a formatter that returns null, and PriceMarker
                    // then draws nothing.
                    highlightedListing?.let { priceMarkerText?.invoke(it) }
                }

                PriceMarker(
                    listing = highlightedListing,
                    feature = selectedFeature.value,
                    isZoneMap = isZoneMap,
                    bucketLookup = bucketLookup,
                    text = priceText,
                )
            }
        )

        // This overlay is inset by viewportContentPadding only, not by overlayContentPadding.
        Box(
            modifier = Modifier
                .padding(viewportContentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (showFps) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .paddingLayoutMargins(),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    // Formats with two decimals in the first configured locale. For example,
                    // 59.8765 becomes "59.88 FPS", with the locale's decimal separator.
                    DesignSystemText(
                        text = "%.2f FPS".format(
                            LocalConfiguration.current.locales[0],
                            currentFps.doubleValue
                        ),
                        style = DesignSystemTypography.Style.Text2,
                    )
                }
            }
        }
    }
}

/**
 * Runs the viewport listings query against the inset screen box. A separate effect resets the flag
 * that both coroutines share.
 */
@Composable
private fun ViewportListingsEffect(
    screenBox: ScreenBox?,
    currentZoom: Double?,
    bucketLookup: BucketLookup,
    mapState: MapState,
    fullyRenderedFrame: RenderFrameFinished?,
    viewportListingsEvent: Long?,
    resetCameraEvent: Long?,
    onViewportListings: (List<Listing>) -> Unit
) {
    // Shared flag: viewportListingsFilter sets it, and viewportListingsSync reads it.
    val ignoreNonLoadingState = remember { mutableStateOf(false) }

    // Restarts on each camera reset event and on each change to the filtered listings.
    LaunchedEffect(
        resetCameraEvent,
        bucketLookup.filteredListings,
    ) {
        viewportListingsFilter(ignoreNonLoadingState)
    }

    // If either value becomes null, this effect leaves composition and its coroutine is cancelled.
    // currentZoom is not a key, so a zoom change alone keeps the value captured at launch.
    if (screenBox != null && currentZoom != null) {
        LaunchedEffect(
            screenBox,
            bucketLookup,
            mapState,
            viewportListingsEvent,
            fullyRenderedFrame,
        ) {
            viewportListingsSync(
                mapState = mapState,
                screenBox = screenBox,
                currentZoom = currentZoom,
                bucketLookup = bucketLookup,
                ignoreNonLoadingState = ignoreNonLoadingState,
                onViewportListings = onViewportListings,
            )
        }
    }
}

// Shows the price bubble above the selected marker; hidden on zone maps or when anything is missing.
@Composable
private fun PriceMarker(
    listing: Listing?,
    feature: Feature?,
    isZoneMap: Boolean,
    bucketLookup: BucketLookup,
    text: String?,
) {
    if (listing != null && feature != null && !isZoneMap && text != null) {
        // The position comes from the lookup's meta for the feature. A feature missing from the
        // lookup, or a meta without a center, shows no bubble.
        val center = bucketLookup.get(feature)?.center
        if (center != null) {
            // Changing the listing or the text discards the old annotation and composes a new one.
            key(listing, text) {
                val options = viewAnnotationOptions {
                    // GeoJSON points take longitude first, then latitude.
                    geometry(Point.fromLngLat(center.longitude, center.latitude))
                    annotationAnchor {
                        anchor(ViewAnnotationAnchor.BOTTOM)
                    }
                }

                ViewAnnotation(options = options) {
                    DesignSystemText(
                        text = text,
                        style = DesignSystemTypography.Style.Text2,
                    )
                }
            }
        }
    }
}

/**
 * Works only on instances made by rememberGalroTroMapState; any other implementation, or null,
 * fails at runtime.
 */
private fun GalroTroMapState?.impl(): GalroTroMapStateImpl {
    return this as GalroTroMapStateImpl
}

/**
 * The listener is rebuilt only when one of the four keys changes; onClick is not a key, so the
 * captured callback stays until then. mapClick runs in this composition's scope and is cancelled
 * when the composable leaves.
 */
@Composable
public fun rememberGalroTroMapClickListener(
    selectedMarkerListings: SelectedMarkerListings?,
    mapViewportState: MapViewportState,
    mapState: MapState,
    dealQualityMaps: BucketLookup,
    onClick: (Point, Feature?) -> Unit,
): OnMapClickListener {
    val coroutineScope = rememberCoroutineScope()

    return remember(
        selectedMarkerListings,
        mapViewportState,
        mapState,
        dealQualityMaps,
    ) {
        object : OnMapClickListener {
            override fun onMapClick(point: Point): Boolean {
                coroutineScope.mapClick(
                    point,
                    mapViewportState,
                    mapState,
                    dealQualityMaps,
                    onClick
                )

                // Returning true reports the click as handled to the Mapbox click dispatch.
                return true
            }
        }
    }
}

/**
 * Gives one instance per call site that survives recomposition. remember, unlike rememberSaveable,
 * does not keep it across activity recreation.
 */
@Composable
public fun rememberGalroTroMapState(): GalroTroMapState = remember { GalroTroMapStateImpl() }
