/*
 * Defines every message of the venue screen as one sealed hierarchy. It covers results and
 * failures of loading the venue, its configs, event pages and popular events, plus tracking
 * changes for the venue and single events, and user navigation actions. Loaded data travels inside
 * the messages. Retries, pagination requests and error-toast dismissal are data objects that carry
 * nothing. Because the interface is sealed, a when over Message must handle each case listed here.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.android.venue.core.domain.EventsPage
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlin.jvm.JvmInline

sealed interface Message {

  // ============================================================================
  // Venue loading
  // ============================================================================

  @JvmInline
  value class OnVenueLoaded(val venue: Venue) : Message

  /**
   * Messages with exactly one property are value classes, as Kotlin requires; messages with more,
   * or with list or page payloads, are data classes. Only the venue failure carries a
   * GalroTroApiFailureDomain.Failure.
   */
  @JvmInline
  value class OnLoadError(val failure: GalroTroApiFailureDomain.Failure) : Message

  // ============================================================================
  // Venue configs loading
  // ============================================================================

  data class OnVenueConfigsLoaded(val configs: List<VenueConfig>) : Message

  /**
   * Unlike OnLoadError, this failure carries no detail, and neither do the events and
   * popular-events errors.
   */
  data object OnVenueConfigsLoadError : Message

  // ============================================================================
  // Venue events loading
  // ============================================================================

  data class OnEventsLoaded(val page: EventsPage) : Message

  data object OnEventsLoadError : Message

  /**
   * Carries nothing, so the receiver must already know which page comes next.
   */
  data object OnLoadMoreEvents : Message

  data object OnRetryEvents : Message

  /**
   * Wraps the same EventsPage type as OnEventsLoaded, so only the wrapping message tells a first
   * page from a later one.
   */
  data class OnMoreEventsLoaded(val page: EventsPage) : Message

  // ============================================================================
  // Popular events
  // ============================================================================

  data class OnPopularEventsLoaded(val events: List<Event>) : Message

  data object OnPopularEventsLoadError : Message

  // ============================================================================
  // Tracking - venue
  // ============================================================================

  data object OnTrackClicked : Message

  /**
   * Both ready messages carry the whole Venue, while OnTrackingStatusUpdated carries only the
   * resulting flag.
   */
  @JvmInline
  value class OnReadyToTrack(val venue: Venue) : Message

  @JvmInline
  value class OnReadyToUntrack(val venue: Venue) : Message

  @JvmInline
  value class OnTrackingStatusUpdated(val isTracking: Boolean) : Message

  // ============================================================================
  // Tracking - event
  // ============================================================================

  @JvmInline
  value class OnReadyToTrackEvent(val event: Event) : Message

  @JvmInline
  value class OnReadyToUntrackEvent(val event: Event) : Message

  /**
   * Keyed by eventId rather than by Event, so the receiver must match the update to an event by
   * its id. It needs two properties, so it cannot be a value class.
   */
  data class OnEventTrackingStatusUpdated(val eventId: Long, val isTracking: Boolean) : Message

  data class OnTrackingError(val error: TrackingError) : Message

  /**
   * Carries nothing; it marks the TrackingError from OnTrackingError as displayed.
   */
  data object OnTrackingErrorShown : Message

  /** Retry the track or untrack that failed, from the tracking error toast. */
  data object OnRetryTracking : Message

  // ============================================================================
  // Navigation / user actions
  // ============================================================================

  @JvmInline
  value class OnEventClicked(val event: Event) : Message

  data object OnGoBack : Message

  @JvmInline
  value class OnSeatingChartClicked(val config: VenueConfig) : Message

  data object OnGetDirectionsClicked : Message

  data object OnShowStreetViewClicked : Message

  /**
   * Unlike OnTrackClicked, which takes no payload, this carries the specific popular Event to
   * track.
   */
  @JvmInline
  value class OnPopularEventTrackClicked(val event: Event) : Message
}
