/*
 * Clamps the min, max and mean fps of a stats object into 0..300 in place, and returns the same
 * object.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.util.MapStats

internal object NormalizedFpsClamp : (MapStats) -> MapStats {
    override fun invoke(stats: MapStats): MapStats {
        // Clamp values to the range 0..300 fps
        stats.apply {
            // Non-positive and NaN values become 0.0; for example, -5 becomes 0.0 and 450 becomes
            // 300.0.
            minFps = if (minFps > 0) { if (minFps > 300) 300.0 else minFps } else 0.0
            maxFps = if (maxFps > 0) { if (maxFps > 300) 300.0 else maxFps } else 0.0
            meanFps = if (meanFps > 0) { if (meanFps > 300) 300.0 else meanFps } else 0.0
        }

        return stats
    }
}
