/*
 * Declares tracking operations for events, performers and venues on top of DayOfEventTracking and
 * CoreTrackingHandler. Each toggle overload takes both a track and an untrack action, while track
 * and untrack take only their own.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.tracking.data.bridging.CoreTrackingHandler
import io.reactivex.Observable
import io.reactivex.Single

interface TrackingHandler : DayOfEventTracking, CoreTrackingHandler {

  fun observeAllUpdates(): Observable<EntityType>

  fun toggle(event: Event, trackScreen: TrackerAction, untrackScreen: TrackerAction)
  /**
   * Performers get only toggle here, with no separate track or untrack overloads.
   */
  fun toggle(performer: Performer, trackScreen: TrackerAction, untrackScreen: TrackerAction)
  fun toggle(venue: Venue, trackScreen: TrackerAction, untrackScreen: TrackerAction)

  fun track(event: Event, trackScreen: TrackerAction)
  fun track(venue: Venue, trackScreen: TrackerAction)

  fun untrack(event: Event, untrackScreen: TrackerAction)
  fun untrack(venue: Venue, untrackScreen: TrackerAction)

  fun retry(error: TrackingError)

  /**
   * The Single emits one list or an error, unlike the ongoing observeAllUpdates stream.
   */
  fun trackedEventIds(): Single<List<Long>>
}
