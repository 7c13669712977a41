package com.galrotro.android.shortcuts

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon

import arrow.core.None
import arrow.core.some

import com.galrotro.android.R
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.ui.view.prettyPrimarySecondaryText
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Shortcut for the user's next upcoming event with tickets, taken from the stored Buzzfeed output
 */
class UpcomingTicketsDynamicAppShortcut constructor(
  private val context: GalroTroApplication,
  private val myTicketsRepository: MyTicketsRepositoryImpl,
  private val schedulerFactory: RxSchedulerFactory2
) : DynamicAppShortcutProvider {
  /**
   * Emits one DynamicShortcut per stored output: the shortcut for the first tickets pointer that
   * has an event id, or an empty one when there is none. A newer stored value cancels work on the
   * previous one. An error ends the stream after one empty value, and a source that completes
   * without emitting still yields one empty value.
   */
  override val dynamicAppShortcut: Observable<DynamicShortcut?>
    get() = myTicketsRepository
      .stored
      .subscribeOn(schedulerFactory.computation())
      .observeOn(schedulerFactory.computation())
      .switchMapMaybe { buzzfeed ->
        Observable
          .just(buzzfeed)
          .flatMap { output -> Observable.fromIterable(output.topLevelResponses.flatMap { it.data.data.content }) }
          .ofType(MyTicketsBuzzfeedContentEventTicketsPointer::class.java)
          .map { it.data }
          .filter { it.eventId != null }
          .firstElement()
          .map fn@{
            val eventId = it.eventId

            // The fixed id makes every emitted shortcut stand for the same slot, whichever event
            // it points to.
            return@fn ShortcutInfo
              .Builder(context, "dynamic_ticket")
              .setIntent(
                Intent(Intent.ACTION_VIEW, Constants.GalroTroUris.EVENT_TICKETS.buildUpon().appendPath(eventId).build())
                  .setPackage("com.galrotro.android")
                  // Bring an already open tickets screen to the front instead of stacking a new one
                  .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
              )
              .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_tickets))
              .also { builder ->
                val displayInfo = it.displayInfo

                val shortTitle = displayInfo?.shortTitle
                if (shortTitle != null) {
                  // When the text cannot be formatted, the short label stays unset.
                  shortTitle.prettyPrimarySecondaryText(context.resources)?.also {
                    builder.setShortLabel(it)
                  }
                }

                val title = displayInfo?.title
                if (title != null) {
                  title.prettyPrimarySecondaryText(context.resources)?.also {
                    builder.setLongLabel(it)
                  }
                }
              }
              .build()
          }
          .map { it.some() }
          .switchIfEmpty(Maybe.just(None))
      }
      .onErrorResumeNext(Observable.just(None))
      .switchIfEmpty(Observable.just(None))
      .map { DynamicShortcut(DynamicShortcut.Type.UpcomingTicket, it) }
}
