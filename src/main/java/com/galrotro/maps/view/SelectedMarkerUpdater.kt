/*
 * Returns a callback, rebuilt only when mapState changes, that stores a marker's feature in
 * selectedFeature and its listings in the map state's selectedMarkerListingsImpl, keeping the
 * selectedFeature it was first built with.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mapbox.geojson.Feature
import com.galrotro.maps.mapbox.SelectedMarkerListings

@Composable
internal fun SelectedMarkerUpdater(mapState: GalroTroMapState, selectedFeature: MutableState<Feature?>): (@kotlin.ParameterName("feature") Feature?, @kotlin.ParameterName("listings") SelectedMarkerListings) -> Unit {
    return remember(mapState) {
        { feature, listings ->
            selectedFeature.value = feature
            mapState.impl().selectedMarkerListingsImpl.value = listings
        }
    }
}
