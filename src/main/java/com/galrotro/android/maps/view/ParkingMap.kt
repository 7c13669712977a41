/*
 * Shows a map of parking lots and works out, from the lots and the listings, which lot outlines
 * and bounding boxes to pass to ParkingMapContent. The set of listing map keys does two jobs: it
 * picks which outlines are shown, and it decides which tapped map features count as marker clicks.
 * Content padding is turned into pixel insets, and a copy with a taller top inset is made for
 * search. The selection point, idle flag, ready flag and map size live here as state shared with
 * ParkingMapContent. A tap is resolved later, in a coroutine, by querying the features drawn at
 * the tapped pixel.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.rememberMapState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.galrotro.android.maps.core.ParkingLots
import com.galrotro.domain.common.model.listings.Listing

import kotlinx.coroutines.launch

@Composable
public fun ParkingMap(
    styleUri: String?,
    parkingLots: ParkingLots,
    listings: List<Listing>,
    onMapKey: String?,
    onVenue: String?,
    onMarkerClick: (String?) -> Unit,
    onMapReady: () -> Unit,
    gestureListener: MapGestureListener,
    contentPadding: PaddingValues,
    modifier: Modifier,
) {
    // The lambda passed to ParkingMapContent reads this value, so it always calls the latest
    // onMapReady without being rebuilt.
    val currentOnMapReady by rememberUpdatedState(onMapReady)

    // LinkedHashSet keeps listing order and drops duplicate keys, and listings without a map key
    // are skipped. The set is rebuilt only when the listings list changes.
    val listingMapKeys = remember(listings) {
        listings.mapNotNullTo(LinkedHashSet()) { listing ->
            listing.mapKey?.rawString
        }
    }

    // Outlines of the lots that have listings, or of every lot when none of them has one.
    val filteredAreas = remember(parkingLots, listingMapKeys) {
        (
            parkingLots.outlinesByMapKey
                .filter { it.key in listingMapKeys }
                .takeIf(Map<*, *>::isNotEmpty)
                ?: parkingLots.outlinesByMapKey
            )
            .values
            .toList()
            .map { outline -> outline.map { Point.fromLngLat(it.longitude, it.latitude) } }
    }

    // Joins the points of every shown outline into one list, so outlines of 4 and 5 points give 9
    // points.
    val filteredPolygonPoints = remember(filteredAreas) {
        filteredAreas.flatten()
    }

    val filteredBounds = remember(filteredAreas) {
        // Makes one box per outline and skips any outline for which CoordinateBox.around returns
        // null.
        filteredAreas.mapNotNull { CoordinateBox.around(it) }
    }

    // This is null whenever onMapKey is null.
    val onMapKeyCenter = remember(parkingLots, onMapKey) {
        onMapKey?.let { parkingLots.center(it) }
    }

    val usableArea = rememberUsableArea(contentPadding)

    val density = LocalDensity.current
    // Adds 50dp of extra room above the usable area.
    val searchTopPadding = remember(usableArea, density) {
        // With density 2.0 and a usable top inset of 40px, the top becomes 40 + 100 = 140px.
        EdgeInsets(
            /* top = */ usableArea.top + with(density) { 50.dp.toPx() },
            /* left = */ usableArea.left,
            /* bottom = */ usableArea.bottom,
            /* right = */ usableArea.right,
        )
    }

    // These state holders are kept across recompositions and passed to ParkingMapContent, so
    // values written there persist here.
    val areaPointToSelect: MutableState<Point?> = remember { mutableStateOf(null) }
    val isIdling: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    val isMapReady: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    val mapSize = remember { mutableStateOf(IntSize.Zero) }

    val mapState: MapState = rememberMapState()

    val coroutineScope = rememberCoroutineScope()

    val mapModifier = modifier
        .onSizeChanged { size ->
            mapSize.value = size
            // Every size change clears the idle flag, and this includes the first measurement.
            isIdling.value = false
        }

    // The listener is rebuilt when the scope, map state, click callback or listing keys change, so
    // a tap is always checked against the current keys.
    val onMapClickListener = remember(coroutineScope, mapState, onMarkerClick, listingMapKeys) {
        OnMapClickListener { point ->
            coroutineScope.launch {
                // Turns the tapped coordinate back into a screen pixel and queries the features
                // drawn there, with no layer list and no filter. A query with no value yields an
                // empty list.
                val features = mapState.queryRenderedFeatures(
                    RenderedQueryGeometry(mapState.pixelForCoordinate(point)),
                    RenderedQueryOptions(null, null),
                ).value.orEmpty()

                // Passes the id of the first feature whose id is a listing key, or null when none
                // matches, such as a tap on empty map.
                onMarkerClick(
                    features.firstNotNullOfOrNull { feature ->
                        feature.queriedFeature.feature.id()?.takeIf { it in listingMapKeys }
                    }
                )
            }

            // Returns true at once, before the query finishes, to mark the click as handled.
            true
        }
    }

    MapboxMap(
        modifier = mapModifier,
        compass = {},
        scaleBar = {},
        logo = { Logo(contentPadding = contentPadding) },
        mapState = mapState,
        onMapClickListener = onMapClickListener,
        style = {
            if (styleUri != null) {
                // When styleUri is null, no style is applied.
                MapStyle(style = styleUri)
            }
        },
    ) {
        ParkingMapContent(
            selectedMapKeyCenter = onMapKeyCenter,
            venue = onVenue,
            selectedMapKey = onMapKey,
            gestureListener = gestureListener,
            onMapReady = { currentOnMapReady() },
            listingMapKeys = listingMapKeys,
            areaBounds = filteredBounds,
            usableArea = usableArea,
            searchTopPadding = searchTopPadding,
            polygonPoints = filteredPolygonPoints,
            areaPointToSelect = areaPointToSelect,
            isIdling = isIdling,
            isMapReady = isMapReady,
            mapSize = mapSize,
        )
    }
}

/**
 * Turns content padding into pixel insets and adds 20dp on the left and right, with sides resolved
 * for the current layout direction. With density 3 and no left padding, left becomes 60px.
 */
@Composable
private fun rememberUsableArea(contentPadding: PaddingValues): EdgeInsets {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val horizontalPadding = 20.dp

    return remember(contentPadding, density, layoutDirection, horizontalPadding) {
        with(density) {
            EdgeInsets(
                /* top = */ contentPadding.calculateTopPadding().toPx().toDouble(),
                /* left = */ (contentPadding.calculateLeftPadding(layoutDirection) + horizontalPadding).toPx().toDouble(),
                /* bottom = */ contentPadding.calculateBottomPadding().toPx().toDouble(),
                /* right = */ (contentPadding.calculateRightPadding(layoutDirection) + horizontalPadding).toPx().toDouble(),
            )
        }
    }
}
