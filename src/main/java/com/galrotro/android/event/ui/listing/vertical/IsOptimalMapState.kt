/*
 * Returns true for a loaded map, no map, any error, or no map with section or row images; all
 * other states are false.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.maps.listings.MapState

internal object IsOptimalMapState : (MapState) -> Boolean {
    override fun invoke(state: MapState): Boolean = when (state) {
        MapState.Loaded -> true
        MapState.NoMap -> true
        is MapState.Error -> true
        MapState.NoMapWithSectionOrRowImages -> true
        else -> false
    }
}
