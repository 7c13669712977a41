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
import dev.zacsweers.metro.Inject

/**
 * Holds the dependencies that the VenueEffects extension functions in this package read directly,
 * such as isUserLoggedIn, mainDispatcher and navigator. Provided effects are delegated to the
 * proxy built by providedEffectsHelper.
 */
@Inject
internal class VenueEffects(
  providedEffectsHelper: ProvidedEffectsHelper,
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
   * Reports the venue as shown. A missing stats object or a missing event count is sent as 0
   * rather than skipping the report. For example, stats == null gives an eventCount of 0L.
   */
  fun trackVenueShown(venue: Venue) =
    trackerEffects.venueShowEffectService.venueShowEffect(
      venue.id,
      venue.stats?.eventCount ?: 0L,
      venue.name,
      venue.city,
      venue.state,
    )
}
