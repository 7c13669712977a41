package com.galrotro.maps.mapbox.event

import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import arrow.core.Option
import com.galrotro.android.contract.Logger
import com.galrotro.listing.helper.PricingHelper
import com.galrotro.maps.mapbox.MapDataController
import com.galrotro.maps.util.ListingToBucketMapper
import kotlinx.coroutines.rx2.asFlow

@Composable
fun TransitionalGalroTroMapMap(
    mapPadding: PaddingValues,
    mapInsets: PaddingValues,
    galroTroMapState: GalroTroMapState,
    gestureListener: MapGestureListener? = null,
    mapDataController: MapDataController,
    listingToBucketMapper: ListingToBucketMapper,
    mapModelConverter: MapModelConverter,
    pricingHelper: PricingHelper,
    logger: Logger,
) {
    // create and hold reference to map view, will be set in `factory` param of `AndroidView`
    var mapView: MapView? by remember { mutableStateOf(null) }

    // create a pixel-based padding rect that can be passed into MapView#setMapPadding
    val density = LocalDensity.current.density
    val layoutDirection = LocalLayoutDirection.current
    // Recomputed only when mapPadding changes. Each side is dp times density, truncated to whole
    // pixels, so 15.dp at density 2.75 gives 41.25 and becomes 41 px.
    val paddingRect by remember(mapPadding) {
        derivedStateOf {
            Rect(
                (mapPadding.calculateLeftPadding(layoutDirection).value * density).toInt(),
                (mapPadding.calculateTopPadding().value * density).toInt(),
                (mapPadding.calculateRightPadding(layoutDirection).value * density).toInt(),
                (mapPadding.calculateBottomPadding().value * density).toInt(),
            )
        }
    }
    // Unlike the padding, insets stay as float pixels with no truncation, so 15.dp at density 2.75
    // stays 41.25f.
    val insetsRect by remember(mapInsets) {
        derivedStateOf {
            RectF(
                mapInsets.calculateLeftPadding(layoutDirection).value * density,
                mapInsets.calculateTopPadding().value * density,
                mapInsets.calculateRightPadding(layoutDirection).value * density,
                mapInsets.calculateBottomPadding().value * density,
            )
        }
    }

    // listen for map data to initially finish rendering and forward that status to state
    CollectFullyRenderedFrame(mapView, galroTroMapState)

    // listen for interactions and relay them to the listener
    CollectMoveGestures(mapView, gestureListener)
    CollectScaleGestures(mapView, gestureListener)

    // listen to viewport listings and forward them to state
    CollectViewportListings(mapView, galroTroMapState)

    // listen to the flow of reset camera events from outside the AndroidView, and forward them to
    // the view
    CollectResetCameraEvents(mapView, galroTroMapState)

    // listen to the flow of selected marker listings updates, and forward them to state
    CollectSelectedMarkerListings(mapView, galroTroMapState)

    // listen to the ID of the highlighted listing from state, and forward it to the view within an
    // option
    val highlightedListing by galroTroMapState.highlightedListing.collectAsState()
    // Runs when the highlighted ID or the view changes, so a highlight set before the view exists
    // is forwarded once it is created.
    LaunchedEffect(mapView, highlightedListing) {
        mapView?.highlightedListing?.accept(Option.fromNullable(highlightedListing))
    }

    // create the actual AndroidView for the MapView
    AndroidView(
        factory = { context ->
            MapView(context).also { view ->
                mapView = view

                // complete the `mapViewCompletable` inside map state from the factory function,
                // this way we don't hold a handle to the view after it has been created
                galroTroMapState.impl().mapViewCompletable.complete(view)

                // pass the various models into the MapView to activate it
                view.setMapDataController(
                    mapDataController = mapDataController,
                    listingToBucketMapper = listingToBucketMapper,
                    pricingHelper = pricingHelper,
                    mapModelConverter = mapModelConverter,
                )

                view.setLogger(logger)

                // The factory runs once per view, so these set the initial values; `update`
                // re-applies padding and insets on later recompositions.
                view.setMapPadding(paddingRect)
                view.setMapFeatureInsets(insetsRect)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            val selectedListings = galroTroMapState.selectedListings.value
            if (selectedListings.listings == null || selectedListings.listings.isEmpty()) {
                // `update` reads selectedListings.value, so it reruns when the selection changes;
                // a null or empty selection clears the markers on the view.
                view.clearSelectedMarkerListings()
            }

            view.setMapPadding(paddingRect)
            view.setMapFeatureInsets(insetsRect)
        },
    )
}

/**
 * Listen for map data to initially finish rendering and forward that status to [galroTroMapState].
 */
@Composable
fun CollectFullyRenderedFrame(mapView: MapView?, galroTroMapState: GalroTroMapState) {
    // mapView is null on the first composition and is set by the factory, so keying on it restarts
    // this effect once the view exists.
    LaunchedEffect(mapView, galroTroMapState) {
        mapView
            ?.renderedMap
            ?.map { }
            ?.take(1)
            ?.asFlow()
            ?.collect {
                // take(1) means only the first rendered map completes this, and map { } discards
                // its payload.
                galroTroMapState.impl().fullyRenderedFrameCompletable.complete(Unit)
            }
    }
}

/**
 * Listen to move gestures and forward them to [gestureListener].
 */
@Composable
fun CollectMoveGestures(mapView: MapView?, gestureListener: MapGestureListener?) {
    // Events still arrive when gestureListener is null, but they are ignored.
    LaunchedEffect(mapView, gestureListener) {
        mapView
            ?.interactions
            ?.filter { it == MapView.InteractionType.MOVE }
            ?.asFlow()
            ?.collect { gestureListener?.onMoveEnd() }
    }
}

/**
 * Listen to scale gestures and forward them to [gestureListener].
 */
@Composable
fun CollectScaleGestures(mapView: MapView?, gestureListener: MapGestureListener?) {
    LaunchedEffect(mapView, gestureListener) {
        mapView
            ?.interactions
            ?.filter { it == MapView.InteractionType.SCALE }
            ?.asFlow()
            ?.collect { gestureListener?.onScaleEnd() }
    }
}

/**
 * Listen to viewport listings and forward them to [galroTroMapState].
 */
@Composable
fun CollectViewportListings(mapView: MapView?, galroTroMapState: GalroTroMapState) {
    // Each event replaces the previous viewport listings instead of merging with them.
    LaunchedEffect(mapView) {
        mapView
            ?.viewportListings
            ?.asFlow()
            ?.collect { viewportListingsUpdateEvent ->
                galroTroMapState.impl().viewportListings.value = viewportListingsUpdateEvent.listings
            }
    }
}

/**
 * Listen to reset camera events flow on [galroTroMapState], and forward them to the view if it exists.
 */
@Composable
fun CollectResetCameraEvents(mapView: MapView?, galroTroMapState: GalroTroMapState) {
    // The collector runs even while mapView is null, and any event received then has no view to
    // reach. It restarts once the view is set.
    LaunchedEffect(mapView, galroTroMapState.impl().resetCameraEvents) {
        galroTroMapState.impl().resetCameraEvents.collect {
            mapView?.resetCameraRelay?.accept(Unit)
        }
    }
}

/**
 * Listen to selected marker listings updates and forward them to [galroTroMapState].
 */
@Composable
fun CollectSelectedMarkerListings(mapView: MapView?, galroTroMapState: GalroTroMapState) {
    // This writes the same selectedListings state that `update` reads, so an empty emission here
    // clears the markers.
    LaunchedEffect(mapView) {
        mapView
            ?.selectedMarkerListings
            ?.asFlow()
            ?.collect { selectedMarkerListings ->
                galroTroMapState.selectedListings.value = selectedMarkerListings
            }
    }
}

/**
 * Unchecked cast; any GalroTroMapState not backed by GalroTroMapStateImpl throws
 * ClassCastException on first use here.
 */
internal fun GalroTroMapState.impl() = this as GalroTroMapStateImpl
