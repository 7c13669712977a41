/*
 * Supplies a Callable whose call always returns a MapStats built from 0.0.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.util.MapStats

import java.util.concurrent.Callable

class EmptyMapStatsCallable : Callable<MapStats> {
    override fun call(): MapStats {
        return MapStats(0.0)
    }
}
