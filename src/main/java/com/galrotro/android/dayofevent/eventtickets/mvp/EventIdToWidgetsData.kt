/*
 * Given an event id, streams the widgets results that the presenter's widgetsRepository observes
 * for that event.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import io.reactivex.Observable

internal class EventIdToWidgetsData constructor(
  private val impl: EventTicketsPresenterImpl
) : (String) -> Observable<WidgetsData> {
  override fun invoke(eventId: String): Observable<WidgetsData> {
    // The identity map changes no value. It only sets the element type to WidgetsData, so the
    // result matches the declared Observable type.
    return impl.widgetsRepository.observeData(eventId).map<WidgetsData> { it }
  }
}
