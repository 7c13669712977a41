/*
 * Builds the venue screen's side effects as oolong Effect<Message> values, so update logic can
 * return work without running it. Each method captures its arguments in a lambda that runs only
 * when the runtime starts the effect, and then forwards to a function or small observer class that
 * receives this instance, the effect's scope or the send callback. Those helpers read the injected
 * collaborators through the public fields, which is why they are vals. The class also implements
 * VenueProvidedEffects by delegating to the proxy from providedEffectsHelper.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.venue.core.domain.GetVenueById
import com.galrotro.android.venue.core.domain.GetVenueBySlug
import com.galrotro.android.venue.core.domain.GetVenueConfigs
import com.galrotro.android.venue.core.domain.GetVenueEvents
import com.galrotro.android.venue.core.domain.GetVenuePopularEvents
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.tracking.core.domain.ObserveEventTrackingStatus
import com.galrotro.tracking.core.domain.ObserveVenueTrackingStatus
import com.galrotro.tracking.core.domain.SyncTracking
import com.galrotro.tracking.core.domain.TrackEvent
import com.galrotro.tracking.core.domain.TrackVenue
import com.galrotro.tracking.core.domain.UntrackEvent
import com.galrotro.tracking.core.domain.UntrackVenue
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import oolong.Effect

/**
 * Built by constructor injection. providedEffectsHelper is a plain parameter, not a field, because
 * it is used only to create the delegate in the supertype list.
 */
@Inject
class VenueEffects(
  providedEffectsHelper: ProvidedEffectsHelper<VenueProvidedEffects>,
  val mainDispatcher: MainDispatcher,
  val ioDispatcher: IoDispatcher,
  val getVenueById: GetVenueById,
  val getVenueBySlug: GetVenueBySlug,
  val getVenueEvents: GetVenueEvents,
  val getVenuePopularEvents: GetVenuePopularEvents,
  val getVenueConfigs: GetVenueConfigs,
  val isUserLoggedIn: IsUserLoggedInLogic,
  val observeAuthUserLogic: ObserveAuthUserLogic,
  val navigator: Navigator,
  val trackerEffects: VenueTrackerEffects,
  val trackVenueLogic: TrackVenue,
  val untrackVenueLogic: UntrackVenue,
  val observeVenueTrackingStatusLogic: ObserveVenueTrackingStatus,
  val syncTracking: SyncTracking,
  val trackEventLogic: TrackEvent,
  val untrackEventLogic: UntrackEvent,
  val observeEventTrackingStatusLogic: ObserveEventTrackingStatus,
) : VenueProvidedEffects by providedEffectsHelper.proxied() {

  /**
   * Builds the show-tracking effect and runs it at once in this effect's scope with a send that
   * ignores everything, so any message it emits is dropped. A venue with no stats or no event
   * count is reported as 0; a count of 12 is sent as 12L.
   */
  fun trackVenueShown(venue: Venue): Effect<Message> = {
    trackerEffects.venueShowEffectService.venueShowEffect(
      venue.id,
      venue.stats?.eventCount?.toLong() ?: 0L,
      venue.name,
      venue.city,
      venue.state,
    )(this) { }
  }

  // Each of the following wraps one of this package's effect functions as an oolong Effect, so
  // the presentation can batch them. They run when the runtime starts the effect.

  fun loadVenueById(id: Long): Effect<Message> = { send -> loadVenueById(this@VenueEffects, id, send) }

  fun loadVenueBySlug(slug: String): Effect<Message> = { send -> loadVenueBySlug(this@VenueEffects, slug, send) }

  fun loadEvents(venueId: Long): Effect<Message> = { send -> loadEvents(this@VenueEffects, venueId, send) }

  /**
   * The page number is passed through unchanged; paging rules belong to the function that receives
   * it.
   */
  fun loadMoreEvents(venueId: Long, page: Int): Effect<Message> =
    { send -> loadMoreEvents(this@VenueEffects, venueId, page, send) }

  fun loadPopularEvents(venueId: Long): Effect<Message> = { send -> loadPopularEvents(this@VenueEffects, venueId, send) }

  fun loadVenueConfigs(venueId: Long): Effect<Message> = { send -> loadVenueConfigs(this@VenueEffects, venueId, send) }

  /**
   * A new observer is created each time the effect starts, so repeated starts do not share state.
   * It is then run with this effect's scope and send.
   */
  fun observeVenueTrackingStatus(venueId: Long): Effect<Message> =
    { send -> VenueTrackingStatusObserver(this@VenueEffects, venueId)(this, send) }

  /**
   * Also keyed by venueId, so each venue gets its own observer instance.
   */
  fun observeLoginAndRefreshTracking(venueId: Long): Effect<Message> =
    { send -> LoginAndRefreshTrackingObserver(this@VenueEffects, venueId)(this, send) }

  /**
   * Unlike its neighbours, this passes the effect's CoroutineScope as `this`, not the VenueEffects
   * instance.
   */
  fun observeEventTrackingStatus(event: Event): Effect<Message> =
    { send -> observeEventTrackingStatus(this, send, event) }

  // On every change to logged in, tracking is synced and each event's status is read again.
  fun observeLoginAndRefreshEventTracking(events: List<Event>): Effect<Message> = { send ->
    observeAuthUserLogic()
      .map { it != null }
      .distinctUntilChanged()
      .filter { it }
      .collect(LoginEventTrackingCollector(this@VenueEffects, events, send))
  }

  /**
   * Only back navigation receives the whole instance. The navigations below get just
   * mainDispatcher and navigator.
   */
  fun navigateBack(): Effect<Message> = { navigateBack(this@VenueEffects) }

  /**
   * None of the navigation effects call send, so they cause no state change.
   */
  fun navigateToEvent(event: Event): Effect<Message> = { navigateToEvent(mainDispatcher, navigator, event) }

  fun navigateToSeatingChart(config: VenueConfig, venueId: Long): Effect<Message> =
    { navigateToSeatingChart(mainDispatcher, navigator, config, venueId) }

  fun navigateToDirections(venue: Venue): Effect<Message> = { navigateToDirections(mainDispatcher, navigator, venue) }

  fun navigateToStreetView(venue: Venue): Effect<Message> = { navigateToStreetView(mainDispatcher, navigator, venue) }

  /**
   * Tracking and untracking a venue resolve to functions defined for this receiver, each given the
   * effect's send.
   */
  fun trackVenue(venue: Venue): Effect<Message> = { send -> trackVenueEffect(venue, send) }

  fun untrackVenue(venue: Venue): Effect<Message> = { send -> untrackVenueEffect(venue, send) }

  /**
   * Saving an event track goes through an EventTrackingSaver made for each call, but untracking
   * uses a plain function.
   */
  fun trackEvent(event: Event): Effect<Message> = { send -> EventTrackingSaver(this@VenueEffects, event)(this, send) }

  fun untrackEvent(event: Event): Effect<Message> = { send -> untrackEventEffect(event, send) }
}
