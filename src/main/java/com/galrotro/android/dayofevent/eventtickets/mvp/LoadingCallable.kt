/*
 * Callable that pushes the Loading state into both the presenter's ticket data and widget data
 * relays, so one call marks both streams as loading.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import java.util.concurrent.Callable

internal class LoadingCallable(
    private val presenter: EventTicketsPresenterImpl
) : Callable<Unit> {
    override fun call() {
        val eventData = DayOfEventData.Loading
        presenter.eventTicketData.accept(eventData)
        presenter.eventWidgetData.accept(eventData)
    }
}
