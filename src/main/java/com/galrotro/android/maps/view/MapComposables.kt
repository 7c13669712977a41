/*
 * Renders the listing map on Mapbox in Compose, tracks which listing the user has tapped, and
 * shows a price marker above the selected bucket. GalroTroMap reads its inputs from the flows of
 * GalroTroMapStateImpl and keeps the selection in local state: mapSelection, priceMarkerListing
 * and priceMarkerText. A tap goes from the click listener into a coroutine that queries nearby
 * seat features and price-marker features, then onPriceMarkerSelected updates that state and
 * notifies the gesture listener. ViewportListingsEffect pushes the viewport's listings back into
 * the state's viewportListings flow once per reset event. Nothing is drawn until the geometry
 * caches have been built on the supplied dispatcher.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.RenderMode
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.viewport.ViewportStatus
import com.mapbox.maps.viewannotation.geometry
import com.galrotro.android.contract.Logger
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.android.maps.core.PerspectiveCameraConfig
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.venueareas.core.VenueAreas
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

/**
 * Restarts whenever state or logger changes. While it runs it logs every map-loading error event
 * at debug level under the "MapEvent" tag.
 */
@Composable
public fun LogMapEventsEffect(
    state: MapState,
    logger: Logger?,
) {
    LaunchedEffect(state, logger) {
        // With no logger the effect ends without collecting. Because logger is a key, a later
        // non-null logger restarts it.
        logger ?: return@LaunchedEffect
        state.mapLoadingErrorEvents.collect {
            logger.d("MapEvent", "MapEvent (log=debug, $it)")
        }
    }
}

/**
 * Draws a price-marker view annotation only when a listing, a text and the center of the
 * selection's bucket are all present. If any of them is missing, nothing is emitted.
 */
@Composable
internal fun PriceMarker(
    listing: Listing?,
    selection: MapSelection,
    text: String?,
) {
    if (listing != null && text != null) {
        val center = selection.bucket()?.center
        if (center != null) {
            // Keying on listing and text throws away the old annotation and builds a new one
            // whenever either changes, instead of updating it in place.
            key(listing, text) {
                val point = Point.fromLngLat(center.longitude, center.latitude)

                // The single BOTTOM anchor puts the bottom edge of the marker content on the
                // point, so the marker sits just above the bucket center.
                val annotationOptions = ViewAnnotationOptions.Builder()
                    .geometry(point)
                    .variableAnchors(
                        listOf(
                            ViewAnnotationAnchorConfig.Builder()
                                .anchor(ViewAnnotationAnchor.BOTTOM)
                                .build(),
                        ),
                    )
                    .build()

                ViewAnnotation(options = annotationOptions) {
                    PriceMarkerContent(text = text)
                }
            }
        }
    }
}

/**
 * Composes the map, its overlays and the tap and selection handling. It emits nothing until the
 * geometry caches exist, and nothing at all while mapGeometry is null.
 */
@Composable
public fun GalroTroMap(
    state: GalroTroMapState,
    contentPadding: PaddingValues,
    mapContentPadding: PaddingValues,
    viewportContentPadding: PaddingValues = PaddingValues(0.dp),
    onMapClicked: MapGestureListener? = null,
    listingMarkerContent: (itemId: Any) -> Unit,
    areaPlacedPriceMarkerContent: (itemId: Any) -> Unit,
    mapboxPublicKey: String,
    mapType: MapType,
    markers: ListingMarkers<*>,
    debugFps: Boolean = false,
    logger: Logger? = null,
    logMapEventsToSignals: Boolean,
    mapGeometry: MapGeometryResponse?,
    listingLookup: ImmutableMap<MapKey, Listing>,
    seatsGeometry: SeatsGeometryResponse,
    dispatcher: ParallelComputationDispatcher,
    listings: List<Listing>,
    extraMarkerData: Map<String, Any>?,
    priceMarkerIconProvider: PriceMarkerIconProvider?,
    perspectiveCameraConfig: PerspectiveCameraConfig?,
    usePerspectiveCamera: Boolean,
    availableAreas: VenueAreas?,
    selectedAreaId: Long?,
) {
    val modelConverter = remember { mutableStateOf(MapModelConverter()) }

    val bucketLookup = markers.markers.bucketLookup
    // finalMarkers is replaced only when the DrawnMarkers key differs from the previous one.
    // drawnBucketLookup can therefore still be an older object than bucketLookup, which is read
    // fresh on every composition.
    val finalMarkers = remember(DrawnMarkers(markers.markers)) { markers.markers }
    val featureCollection = finalMarkers.featureCollection
    val drawnBucketLookup = finalMarkers.bucketLookup

    val layoutDirection = LocalLayoutDirection.current
    val uiScale = LocalDensity.current.density

    // Only GalroTroMapStateImpl is accepted; any other GalroTroMapState implementation throws
    // ClassCastException here.
    val stateImpl = state as GalroTroMapStateImpl

    val selectedMarkerListings = stateImpl.selectedMarkerListings.collectAsState()
    val viewportListingsFlow = stateImpl.viewportListings
    val viewportListings = viewportListingsFlow.collectAsState()
    val viewportResult = stateImpl.viewportResult.collectAsState()

    // Holds the most recent bucket lookup that was both current and drawn. It is also set when a
    // clear-selection event arrives.
    val lastDrawnBucketLookup = remember { mutableStateOf<BucketLookup?>(null) }
    val currentBucketLookup = rememberUpdatedState(bucketLookup)

    LaunchedEffect(
        markers,
        drawnBucketLookup,
        bucketLookup,
        viewportResult.value,
        selectedMarkerListings.value,
        lastDrawnBucketLookup.value,
    ) {
        // Both checks compare identity, not equality. The record moves only when the drawn lookup
        // is the very object just received and differs from the one already stored.
        if (drawnBucketLookup === bucketLookup && lastDrawnBucketLookup.value !== drawnBucketLookup) {
            lastDrawnBucketLookup.value = drawnBucketLookup
        }
    }

    val visibleSeatKeys = remember { mutableStateOf<Set<String>>(emptySet()) }
    // Completed once, on the first fully rendered frame (see the effect keyed on stateImpl below).
    val fullyRenderedFrameCompletable = stateImpl.fullyRenderedFrameCompletable
    val styleLoaded = remember { mutableStateOf<StyleLoaded?>(null) }

    val mapViewportState = rememberMapViewportState()

    val mapScreenBox = remember { mutableStateOf<ScreenBox?>(null) }

    // map padding plus the extra viewport padding, recomputed only when the map padding changes
    val mapPadding = remember(mapContentPadding) {
        // Each edge sums the two paddings. For example, a start of 16dp in mapContentPadding and
        // 8dp in viewportContentPadding gives a start of 24dp.
        mutableStateOf(
            PaddingValues(
                start = mapContentPadding.calculateStartPadding(layoutDirection) + viewportContentPadding.calculateStartPadding(layoutDirection),
                top = mapContentPadding.calculateTopPadding() + viewportContentPadding.calculateTopPadding(),
                end = mapContentPadding.calculateEndPadding(layoutDirection) + viewportContentPadding.calculateEndPadding(layoutDirection),
                bottom = mapContentPadding.calculateBottomPadding() + viewportContentPadding.calculateBottomPadding(),
            ),
        )
    }

    val screenBox = mapScreenBox.value
    val insets = mapPadding.value
    // Shrinks the map's pixel box by the insets, converted from dp to px with the density.
    // Example: width 1080px, left inset 16dp at density 2.75 gives 44px, so min.x = 44. Left and
    // right are resolved with the layout direction, so in RTL the start padding trims the right
    // side. The box stays null until the map has reported a size.
    val screenBoxWithInsets = remember(screenBox, insets, layoutDirection) {
        derivedStateOf {
            screenBox?.let { box ->
                ScreenBox(
                    ScreenCoordinate(
                        box.min.x + insets.calculateLeftPadding(layoutDirection).value * uiScale,
                        box.min.y + insets.calculateTopPadding().value * uiScale,
                    ),
                    ScreenCoordinate(
                        box.max.x - insets.calculateRightPadding(layoutDirection).value * uiScale,
                        box.max.y - insets.calculateBottomPadding().value * uiScale,
                    ),
                )
            }
        }
    }

    val currentMapType = rememberUpdatedState(mapType)
    // Stays null until the caches are built off the main thread. New geometry, seat geometry or
    // dispatcher restarts the build, and the last result stays visible until the new one is
    // assigned.
    val mapGeometryCaches = produceState<MapGeometryCaches?>(
        null,
        mapGeometry,
        seatsGeometry,
        dispatcher,
    ) {
        value = withContext(dispatcher) {
            mapGeometry?.let { MapGeometryCaches(it, seatsGeometry) }
        }
    }.value ?: return

    // Built only the first time it is read. When two listings share a seat key, the later listing
    // in the list wins because put overwrites.
    val seatToListingMap = remember(listings) {
        lazy {
            buildMap {
                listings.forEach { listing ->
                    listing.seatMapKeys?.forEach { put(it, listing) }
                }
            }
        }
    }

    val priceMarkerListing = remember { mutableStateOf<Listing?>(null) }
    val mapSelection = remember { mutableStateOf<MapSelection>(MapSelection.None) }
    val priceMarkerText = remember { mutableStateOf<String?>(null) }
    val determineSelectedListingLogic = remember { DetermineSelectedListingLogic }

    // Recomputed when any key changes. Inside, derivedStateOf also tracks the state values it
    // reads, so their updates reach it as well.
    val selectedListing = remember(
        mapType,
        mapSelection.value,
        selectedMarkerListings.value,
        visibleSeatKeys.value,
        mapGeometryCaches.seatPointMap,
    ) {
        derivedStateOf {
            determineSelectedListingLogic.determine(
                mapType,
                selectedMarkerListings.value,
                mapSelection.value,
                mapGeometryCaches.seatPointMap,
                visibleSeatKeys.value,
            )
        }
    }

    // Each event arrives as the latest value. The effects below key on that value, so every new
    // event reruns them.
    val resetEvent = stateImpl.resetCameraEvents.collectAsState()
    val queryEvent = stateImpl.queryViewportListingsEvents.collectAsState()
    val clearMarkerSelectionEvent = stateImpl.clearSelectedMarkerListingEvents.collectAsState()
    val updatePriceMarkerEvent = stateImpl.updatePriceMarkerEvents.collectAsState()

    // Tracked only for LegacyMap. For other map types it is null, so the idle check further down
    // never clears the text.
    val isViewportIdle: Boolean? = if (mapType is MapType.LegacyMap) {
        val viewportIdle by remember {
            derivedStateOf { mapViewportState.mapViewportStatus == ViewportStatus.Idle }
        }
        viewportIdle
    } else {
        null
    }

    val fps = remember { mutableDoubleStateOf(0.0) }
    val priceMarkerIcons = remember { mutableStateOf<Map<String, Any>>(emptyMap()) }
    val drawnPriceMarkers = remember { mutableStateOf<PersistentMap<String, Listing>>(persistentMapOf()) }
    val highlightedFeature = remember { mutableStateOf<Feature?>(null) }
    // Reset to null whenever a new StyleLoaded event is stored.
    val styleLayers = remember(styleLoaded.value) { mutableStateOf<String?>(null) }
    val areaLayer = remember { mutableStateOf<String?>(null) }

    // Maps each section to its area's palette. A null selectedAreaId keeps every section, and a
    // set one keeps only sections whose area has that id. The result is null when there are no
    // areas.
    val areaPalette = remember(availableAreas, selectedAreaId) {
        availableAreas?.areaBySection
            ?.filterValues { selectedAreaId == null || it.id == selectedAreaId }
            ?.mapValues { (_, area) -> area.palette }
            ?.toImmutableMap()
    }

    val context = LocalContext.current
    // Map rotation gestures are turned off.
    val mapState = rememberMapState {
        gesturesSettings = gesturesSettings.toBuilder().setRotateEnabled(false).build()
    }

    // The initial null value is skipped, so nothing is cleared on first composition.
    // currentBucketLookup gives the latest lookup even though it is not a key.
    LaunchedEffect(clearMarkerSelectionEvent.value) {
        if (clearMarkerSelectionEvent.value == null) return@LaunchedEffect
        mapSelection.value = MapSelection.None
        priceMarkerText.value = null
        priceMarkerListing.value = null
        lastDrawnBucketLookup.value = currentBucketLookup.value
    }

    // Runs for the whole composition, collecting straight from the flow so every emission counts.
    // The price marker is cleared only when nothing is selected.
    LaunchedEffect(Unit) {
        stateImpl.updatePriceMarkerEvents.collect {
            if (mapSelection.value == MapSelection.None) {
                priceMarkerListing.value = null
                priceMarkerText.value = null
            }
        }
    }

    // When the lookup changes, a price-marker listing that is no longer among the filtered
    // listings is dropped together with the selection.
    LaunchedEffect(bucketLookup) {
        val listing = priceMarkerListing.value
        if (listing != null && listing !in bucketLookup.filteredListings) {
            priceMarkerListing.value = null
            mapSelection.value = MapSelection.None
        }
    }

    val isMapLoaded = remember { mutableStateOf(false) }

    // The child job keeps storing style-loaded events. The parent waits for the first FULL frame,
    // completes the completable once, and then stops waiting.
    LaunchedEffect(stateImpl) {
        launch { mapState.styleLoadedEvents.collect { styleLoaded.value = it } }
        mapState.renderFrameFinishedEvents.first { it.renderMode == RenderMode.FULL }
        fullyRenderedFrameCompletable.complete(Unit)
    }

    val cameraChanged = remember { mutableStateOf<CameraChanged?>(null) }

    // Marks the map loaded on its first loaded event and keeps the latest camera change, which
    // drives the viewport listing effect.
    LaunchedEffect(stateImpl) {
        launch { mapState.mapLoadedEvents.collect { isMapLoaded.value = true } }
        mapState.cameraChangedEvents.collect { cameraChanged.value = it }
    }

    // Hides the marker text while a legacy map's viewport is moving. The listing stays, but
    // PriceMarker needs text, so the marker disappears until text is set again.
    LaunchedEffect(isViewportIdle, mapType) {
        if (isViewportIdle == false) {
            priceMarkerText.value = null
        }
    }

    LogMapEventsEffect(mapState, logger)

    val visibleBoxModifier = Modifier
        .fillMaxSize()
        .background(Color.White, RectangleShape)

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = visibleBoxModifier,
    ) {
        val density = LocalDensity.current
        // These pixel insets bound the system gesture exclusion area below.
        val topInsetPx = with(density) { mapPadding.value.calculateTopPadding().toPx() }
        val bottomInsetPx = with(density) { mapPadding.value.calculateBottomPadding().toPx() }
        val bottomInset = mapPadding.value.calculateBottomPadding()

        // The map's box in pixels, starting at the origin. It is refreshed on every size change
        // and feeds screenBoxWithInsets.
        val onMapSizeChanged: (IntSize) -> Unit = { size ->
            mapScreenBox.value = ScreenBox(
                ScreenCoordinate(0.0, 0.0),
                ScreenCoordinate(size.width.toDouble(), size.height.toDouble()),
            )
        }

        var mapModifier: Modifier = Modifier
            .onSizeChanged { onMapSizeChanged(it) }
            .fillMaxSize()

        // When the flag is set, system edge gestures are excluded across the full width between
        // the top and bottom insets, so swipes there reach the map.
        if (logMapEventsToSignals) {
            mapModifier = mapModifier.systemGestureExclusion { coordinates ->
                Rect(0f, topInsetPx, coordinates.size.width.toFloat(), coordinates.size.height - bottomInsetPx)
            }
        }

        // A null listing clears the selection. A non-null one selects that listing.
        // The listener hears of every tap either way: a select for a listing, a deselect for none.
        val onPriceMarkerSelected: (Listing?, String?) -> Unit = { listing, text ->
            priceMarkerListing.value = listing
            priceMarkerText.value = text
            if (listing == null) {
                mapSelection.value = MapSelection.None
            } else {
                mapSelection.value = MapSelection.Listing(listing)
            }
            if (listing != null) {
                // The listener receives a one-item list holding the tapped listing, with the same
                // listing as its selection.
                onMapClicked?.onTapSelect(SelectedMarkerListings(listOf(listing), MapSelection.Listing(listing)))
            } else {
                onMapClicked?.onTapDeselect()
            }
        }

        // The tap queries suspend, so the click handler launches them in this composition-bound
        // scope.
        val scope = rememberCoroutineScope()
        val seatPointMap = mapGeometryCaches.seatPointMap
        // Rebuilt when any key changes, so the listener always captures the current bucket lookup
        // and map state.
        val mapClickListener = remember(
            selectedMarkerListings.value,
            mapViewportState,
            mapState,
            mapType,
            bucketLookup,
            seatPointMap,
            logger,
            onMapClicked,
        ) {
            // Returns true at once, consuming the tap before the queries finish; their result is
            // applied later. A tap with no seat nearby yields a null listing, which deselects. The
            // id of the tapped price-marker feature is passed along as the marker text.
            OnMapClickListener { point ->
                scope.launch {
                    val coordinate = mapState.pixelForCoordinate(point)
                    val tappedListing = getTappedSeatListing(mapState, coordinate, point, bucketLookup)
                    val priceMarkerListingId = getTappedPriceMarkerListingId(mapState, coordinate)
                    onPriceMarkerSelected(tappedListing, priceMarkerListingId)
                }
                true
            }
        }

        // The empty compass and scale bar slots hide those widgets. The attribution is lifted by
        // the bottom inset.
        MapboxMap(
            modifier = mapModifier,
            compass = {},
            scaleBar = {},
            attribution = { Attribution(contentPadding = PaddingValues(bottom = bottomInset)) },
            mapViewportState = mapViewportState,
            mapState = mapState,
            onMapClickListener = mapClickListener,
            style = { MapStyle(style = mapboxPublicKey) },
        ) {
            // Keyed on Unit, so the FPS listener is registered once per map view.
            MapEffect(Unit) { mapView ->
                mapView.setOnFpsChangedListener { fps.doubleValue = it }
            }

            // The reset event is passed as cameraChangedCount. Reported listings replace the
            // state's viewport listings as a Constrained value.
            ViewportListingsEffect(
                screenBox = screenBoxWithInsets.value,
                listingLookup = bucketLookup,
                cameraChanged = cameraChanged.value,
                queryEvent = queryEvent.value,
                cameraChangedCount = resetEvent.value,
                rowsAndGaOnly = mapType is MapType.LegacyMap,
                googleMapComposablesForViewportFactory = { selectedMarkerListings.value },
                onListingClicked = { visibleListings, _ ->
                    viewportListingsFlow.value = ViewportListings.Constrained(visibleListings)
                },
            )

            // Composed inside the map content, so the price marker is placed as a Mapbox view
            // annotation.
            PriceMarker(priceMarkerListing.value, mapSelection.value, priceMarkerText.value)
        }

        // The overlay is padded by mapContentPadding only, without the viewport padding.
        Box(
            modifier = Modifier
                .padding(mapContentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (debugFps) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .paddingLayoutMargins(),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    DesignSystemText(
                        text = LocalConfiguration.current.locales[0].run {
                            // Formats with the first configured locale to two decimals, for
                            // example "59.94 FPS".
                            String.format(this, "%.2f FPS", fps.doubleValue)
                        },
                        style = DesignSystemTypography.Style.Text2,
                    )
                }
            }
        }
    }
}

/**
 * Reports the viewport's listings at most once per reset event, and only after the map's screen
 * box is known.
 */
@Composable
internal fun ViewportListingsEffect(
    screenBox: ScreenBox?,
    listingLookup: BucketLookup,
    cameraChanged: CameraChanged?,
    queryEvent: Instant?,
    cameraChangedCount: Instant?,
    rowsAndGaOnly: Boolean,
    googleMapComposablesForViewportFactory: () -> Any?,
    onListingClicked: (List<Listing>, ViewportBuckets) -> Unit,
) {
    // Gate for the single report. It becomes false on first composition and again on each new
    // cameraChangedCount.
    val mapLoadedDubs = remember { mutableStateOf(false) }

    LaunchedEffect(cameraChangedCount) {
        mapLoadedDubs.value = false
    }

    // The reset effect above is registered before this return, so resets still apply while the box
    // is unknown.
    if (screenBox == null) return

    // only rows and general admission sections can be listed in the viewport when requested
    val filteredListings = remember(listingLookup, rowsAndGaOnly) {
        if (rowsAndGaOnly) {
            listingLookup.filteredListings
                .filter {
                    val meta = it.mapKey?.rawString?.let { key -> listingLookup.get(key) }
                    val isGaSection = (meta as? ListingBucketMeta.Section)?.isGa == true

                    meta is ListingBucketMeta.Row || isGaSection
                }
        } else {
            listingLookup.filteredListings
        }
    }

    val viewportBuckets = remember(listingLookup, rowsAndGaOnly) {
        ViewportBuckets(listingLookup.map.values, rowsAndGaOnly)
    }

    // The factory runs during composition and its result is a key, so a change in the selected
    // marker listings can rerun this effect.
    MapEffect(
        screenBox,
        viewportBuckets,
        queryEvent,
        cameraChanged,
        googleMapComposablesForViewportFactory(),
    ) {
        // After the first report, later reruns do nothing until the gate is reset. For example, a
        // reset followed by three camera moves gives one report.
        if (mapLoadedDubs.value) return@MapEffect
        mapLoadedDubs.value = true

        onListingClicked(filteredListings, viewportBuckets)
    }
}

/**
 * Returns the id of the first queried price-marker feature. It returns null when the query returns
 * null or nothing, or when that feature has no id.
 */
internal suspend fun getTappedPriceMarkerListingId(
    mapState: MapState,
    screenCoordinate: ScreenCoordinate,
): String? {
    val queryResult = MapQueryFactory.queryPriceMarkerForCoordinate(mapState, screenCoordinate) ?: return null
    val features = queryResult.map { it.queriedFeature.feature }
    val id = features.firstOrNull()?.id()

    return id
}

/**
 * Hit-tests the "row-layer-invisible" layer for the "mk" property and returns the row bucket whose
 * raw key string matches. It returns null when nothing is hit or no row matches.
 */
internal suspend fun getTappedRow(
    mapState: MapState,
    screenCoordinate: ScreenCoordinate,
    bucketLookup: BucketLookup,
    logger: Logger?,
): ListingBucketMeta.Row? {
    val mapKey = MapQueryFactory.queryMapKeyForCoordinate(
        mapState,
        screenCoordinate,
        logger,
        arrayOf("row-layer-invisible"),
        "mk",
    ) ?: return null

    return bucketLookup.rows.find { bucket -> bucket.mapKey.rawString == mapKey }
}

/**
 * Sorts the nearby seat features by distance to the tapped point and takes the nearest one's "mk"
 * property. It returns the first filtered listing whose seat keys contain it, or null when no
 * feature or no listing matches.
 */
internal suspend fun getTappedSeatListing(
    state: MapState,
    coordinate: ScreenCoordinate,
    smartClickPoint: Point,
    bucketLookup: BucketLookup,
): Listing? {
    val features = MapQueryFactory.queryNearbySeatFeaturesForCoordinate(state, coordinate)
        ?.map { it.queriedFeature.feature }

    val featuresByDistance = features
        ?.let { ListingGeojsonHelper.sortByTappedPoint(it, smartClickPoint) }
        .orEmpty()

    val distanceSorted = featuresByDistance
        .firstOrNull()

    // The nearest nearby feature is used, so the chosen seat need not lie exactly under the tap.
    val tappedPossibleSeatKeyEvenIfNotExact = distanceSorted?.getStringProperty("mk")
    val newListing = bucketLookup.filteredListings.find {
        it.seatMapKeys?.contains(tappedPossibleSeatKeyEvenIfNotExact) == true
    }
    return newListing
}

/**
 * Same as the row lookup, but against "section-layer-invisible" and the section buckets.
 */
internal suspend fun getTappedSection(
    state: MapState,
    coordinate: ScreenCoordinate,
    bucketLookup: BucketLookup,
    logger: Logger?,
): ListingBucketMeta.Section? {
    val mapKey = MapQueryFactory.queryMapKeyForCoordinate(
        state,
        coordinate,
        logger,
        arrayOf("section-layer-invisible"),
        "mk",
    ) ?: return null

    return bucketLookup.sections.find { bucket -> bucket.mapKey.rawString == mapKey }
}

/**
 * Gives one state instance per call site, kept across recompositions. It is plain remember, so the
 * instance is not saved across configuration changes.
 */
@Composable
public fun rememberGalroTroMapState(): GalroTroMapStateImpl {
    return remember { GalroTroMapStateImpl() }
}
