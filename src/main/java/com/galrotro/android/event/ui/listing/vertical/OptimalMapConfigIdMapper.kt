/*
 * Maps a map state to a stream of config ids: loaded or no-map-with-images states follow the
 * presentation's config relay, flattening each config option to its id, while every other state
 * emits None once.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.None
import arrow.core.Option

import com.galrotro.maps.listings.MapState

import io.reactivex.Observable

internal class OptimalMapConfigIdMapper(private val presentation: EventUiPresentation) : (MapState) -> Observable<out Option<Long?>> {
    override operator fun invoke(state: MapState): Observable<out Option<Long?>> = when (state) {
        MapState.Loaded,
        MapState.NoMapWithSectionOrRowImages,
        ->
            presentation.mapConfigRelay.map { mapConfig -> mapConfig.flatMap(MapConfigToId) }

        else -> Observable.just(None)
    }
}
