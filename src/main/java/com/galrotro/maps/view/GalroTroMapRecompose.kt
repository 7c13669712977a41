/*
 * Gives callers an internal composable entry point that forwards the map state, the padding and
 * insets, the gesture listener, the price formatter, the venue map config, the seating chart, the
 * FPS flag and the logger straight to GalroTroMap.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.util.SeatingChart
import androidx.compose.foundation.layout.PaddingValues

/**
 * Passes every argument unchanged to GalroTroMap, so this wrapper adds no state or logic of its
 * own.
 */
@Composable
internal fun GalroTroMapRecompose(
    mapState: GalroTroMapState,
    mapPadding: PaddingValues,
    mapInsets: PaddingValues,
    gestureListener: MapGestureListener,
    priceFormatter: (Listing) -> String,
    mapConfig: MapConfig,
    seatingChart: SeatingChart,
    showFps: Boolean,
    logger: Logger,
) {
    // Named arguments bind each value to the parameter with the same name, so the two
    // PaddingValues can't be swapped if either signature is reordered.
    GalroTroMap(
        mapState = mapState,
        mapPadding = mapPadding,
        mapInsets = mapInsets,
        gestureListener = gestureListener,
        priceFormatter = priceFormatter,
        mapConfig = mapConfig,
        seatingChart = seatingChart,
        showFps = showFps,
        logger = logger,
    )
}
