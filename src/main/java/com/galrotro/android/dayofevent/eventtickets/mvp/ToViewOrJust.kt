/*
 * Step for the widget data stream: every state is re-emitted as a single-item Observable, and only
 * Content also goes through presenter.toView with ShowDirectionsHover so the view can prepare the
 * map directions hover.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import io.reactivex.Observable

/**
 * Emits the widget data unchanged; for content, also sends the directions hover to the view.
 */
internal class ToViewOrJust(
    private val presenter: EventTicketsPresenterImpl
) : (DayOfEventData<WidgetsResponse>) -> Observable<DayOfEventData<WidgetsResponse>> {
    override fun invoke(eventData: DayOfEventData<WidgetsResponse>): Observable<DayOfEventData<WidgetsResponse>> {
        return when (eventData) {
            is DayOfEventData.Content -> {
                // The explicit type argument widens the Observable to
                // DayOfEventData<WidgetsResponse>, so both when branches return the same type.
                Observable.just<DayOfEventData<WidgetsResponse>>(eventData)
                    .let { presenter.toView(it, ShowDirectionsHover) }
            }

            else -> Observable.just(eventData)
        }
    }
}
