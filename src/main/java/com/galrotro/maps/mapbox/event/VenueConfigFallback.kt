package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.venue.config.VenueConfig

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/*
 * Emits the first venue config if it has any style URL; otherwise completes empty
 * and updates the controller state when the stream terminates.
 */
internal class VenueConfigFallback(private val controller: MapDataControllerImpl) :
  (List<VenueConfig>) -> Publisher<VenueConfig> {
  override fun invoke(venueConfigs: List<VenueConfig>): Publisher<VenueConfig> {
    if (venueConfigs.isNotEmpty()) {
      val styleUrls = venueConfigs[0].mapConfig?.sources?.mapboxgl?.styleUrls
      // Only the first config is checked. One non-empty vector, raster or parking URL is enough to
      // emit it.
      if (!styleUrls?.vector.isNullOrEmpty() ||
        !styleUrls?.raster.isNullOrEmpty() ||
        !styleUrls?.parking.isNullOrEmpty()) {
          return Flowable.just(venueConfigs[0])
        }
    }

    // Completing empty records a null config, replacing any config already recorded upstream.
    return Flowable.empty<VenueConfig>()
      .doOnTerminate { controller.state.transition(FetchedVenueConfigEvent(null)) }
  }
}
