/*
 * Given an event id, streams the ticket results that the presenter's eventTicketsRepository
 * observes for that event.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.Observable

internal class EventIdToTicketsData constructor(
  private val impl: EventTicketsPresenterImpl
) : (String) -> Observable<DayOfEventData<EventTicketsResponse>> {
  override fun invoke(eventId: String): Observable<DayOfEventData<EventTicketsResponse>> {
    // The identity map changes no value. It only sets the element type to
    // DayOfEventData<EventTicketsResponse>, so the result matches the declared Observable type.
    return impl.eventTicketsRepository.observeData(eventId).map<DayOfEventData<EventTicketsResponse>> { it }
  }
}
