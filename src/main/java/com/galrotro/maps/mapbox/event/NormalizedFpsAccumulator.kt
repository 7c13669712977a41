package com.galrotro.maps.mapbox.event

import com.galrotro.maps.util.MapStats

internal object NormalizedFpsAccumulator : (MapStats, Double) -> Unit {
    /**
     * Changes stats in place. With a mean of 60 and a rate of 30 the mean becomes 45, and a next
     * rate of 90 makes it 67.5.
     */
    override fun invoke(stats: MapStats, rate: Double) {
        stats.apply {
            maxFps = if (maxFps < rate) rate else maxFps
            minFps = if (minFps > rate) rate else minFps

            // Not a true mean: averages the previous value with the new rate
            meanFps = (meanFps + rate) / 2
        }
    }
}
