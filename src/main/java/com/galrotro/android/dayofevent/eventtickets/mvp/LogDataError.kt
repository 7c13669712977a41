/*
 * View action for a failed ticket data emission: it logs the carried throwable under a fixed tag,
 * then shows the default booked-event error snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class LogDataError(
    private val presenter: EventTicketsPresenterImpl,
    private val eventData: DayOfEventData<*>
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        // The cast assumes eventData is DayOfEventData.Error; any other state throws here, before
        // the snackbar is shown.
        presenter.logger.e(
            "EventTicketsPresenterImpl",
            "DayOfEventData.Error",
            (eventData as DayOfEventData.Error).throwable
        )
        view.showErrorSnackbar(R.string.event_day_booked_event_default_error)
    }
}
