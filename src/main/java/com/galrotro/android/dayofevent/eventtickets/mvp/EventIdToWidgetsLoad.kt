/*
 * Starts a widgets load for an event id and then emits that id once, so the caller can go on using
 * the id.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import io.reactivex.Observable

internal class EventIdToWidgetsLoad constructor(
  private val impl: EventTicketsPresenterImpl
) : (String) -> Observable<String> {
  override fun invoke(eventId: String): Observable<String> {
    val errorHandler = WidgetsLoadErrorHandler(impl)
    // A failed load is sent to eventWidgetData as an Error by the handler. onErrorComplete then
    // swallows it, so andThen still emits the id.
    return impl.widgetsRepository.loadData(eventId, null, true)
      .doOnError { errorHandler(it) }
      .onErrorComplete()
      .andThen(Observable.just(eventId))
  }
}
