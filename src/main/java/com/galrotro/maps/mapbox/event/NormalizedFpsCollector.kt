/*
 * Folds fps rates into one new MapStats using NormalizedFpsAccumulator and emits it as a Single;
 * an empty list emits the initial MapStats.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.util.MapStats
import io.reactivex.Observable
import io.reactivex.Single

internal object NormalizedFpsCollector : (List<Double>) -> Single<MapStats> {
    override fun invoke(fpsRates: List<Double>): Single<MapStats> {
        return Observable.fromIterable(fpsRates)
            .collect({ MapStats() }, { stats, rate -> NormalizedFpsAccumulator(stats, rate) })
    }
}
