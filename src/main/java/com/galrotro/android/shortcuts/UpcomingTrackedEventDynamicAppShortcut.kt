/*
 * Builds a launcher shortcut for the soonest upcoming tracked event. Every completed tracking
 * sync, plus one trigger at subscription, reads the tracked events list once. A newer trigger
 * cancels work still pending on the older list. In each list the first event with a UTC start
 * after the current time becomes a ShortcutInfo opening EventRoutingActivity, with a shortcut URI
 * ending in the event id. Each result is wrapped as a TrackedEvent DynamicShortcut.
 */
package com.galrotro.android.shortcuts

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon

import arrow.core.None
import arrow.core.some

import com.galrotro.android.R
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.constants.Constants
import com.galrotro.android.event.EventRoutingActivity
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackingSyncController

import io.reactivex.Maybe
import io.reactivex.Observable

import java.util.Date

/**
 * Shortcut for the user's next upcoming event, taken from their tracked events
 */
class UpcomingTrackedEventDynamicAppShortcut constructor(
  private val context: GalroTroApplication,
  private val schedulerFactory: RxSchedulerFactory2,
  private val trackingSyncController: TrackingSyncController,
  private val trackedEvents: TrackedEvents
) : DynamicAppShortcutProvider {
  /**
   * Only the soonest upcoming event is used: the database lists the latest event first, so the list
   * is read reversed. A list without one yields an empty value, as does an error, which also ends
   * the stream.
   */
  override val dynamicAppShortcut: Observable<DynamicShortcut?>
    get() = trackingSyncController
      .syncCompletionRelay
      .map { Unit }
      .startWith(Unit)
      .switchMapMaybe {
        // Only the first emission of the events query is taken, so each trigger yields at most one
        // list.
        trackedEvents.trackingDatabase.getTrackedEvents().firstElement()
      }
      .subscribeOn(schedulerFactory.computation())
      .observeOn(schedulerFactory.computation())
      .switchMapMaybe { trackedEvents ->
        Observable
          .fromArray(*trackedEvents.asReversed().toTypedArray())
          .map { it.event }
          .filter { it.datetimeUTC?.after(Date()) == true }
          .firstElement()
          .map { event ->
            return@map ShortcutInfo
              .Builder(context, "dynamic_tracked_event")
              .setIntent(
                Intent(context, EventRoutingActivity::class.java)
                  .setData(Constants.GalroTroUris.SHORTCUT.buildUpon().appendPath("dynamic_tracked_event").appendPath(event.id.toString()).build())
                  .setAction(Intent.ACTION_VIEW)
              )
              .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_dynamic))
              .also {
                // A null short title leaves the short label unset on the builder.
                val shortTitle = event.shortTitle
                if (shortTitle != null) {
                  it.setShortLabel(shortTitle)
                }
                // The long label is set from the event title whichever branch above ran.
                it.setLongLabel(event.title)
              }
              .build()
          }
          .map { it.some() }
          .switchIfEmpty(Maybe.just(None))
      }
      .onErrorResumeNext(Observable.just(None))
      .switchIfEmpty(Observable.just(None))
      .map { DynamicShortcut(DynamicShortcut.Type.TrackedEvent, it) }
}
