/*
 * Turns an event into its venue config stream: the config is fetched by event ID, each result or
 * failure becomes a FetchedVenueConfigEvent state transition, then it is mapped and filtered by
 * VenueConfigFallback.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

import io.reactivex.Flowable

/*
 * Fetch config
 */
internal class VenueConfigStreamStep(private val controller: MapDataControllerImpl) :
  (Event) -> Flowable<VenueConfig> {
  override fun invoke(event: Event): Flowable<VenueConfig> {
    // doOnError runs before onErrorResumeNext, so a failed fetch is recorded with a null config
    // and the stream then completes empty instead of erroring.
    return controller.venueConfigApi
      .venueConfig(event.id, null)
      .toFlowable()
      .doOnNext { venueConfig -> controller.state.transition(FetchedVenueConfigEvent(venueConfig)) }
      .doOnError { controller.state.transition(FetchedVenueConfigEvent(null)) }
      .onErrorResumeNext(Flowable.empty())
      .map(VenueConfigStreamMapper)
      .flatMap(VenueConfigFallback(controller))
  }
}
