/*
 * View action for a failed widget data emission: it logs the wrapped throwable under the
 * presenter's tag, then shows the default booked-event error snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class LogWidgetDataError(
    private val presenter: EventTicketsPresenterImpl,
    private val widgetData: DayOfEventData<*>
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        // The cast requires widgetData to be DayOfEventData.Error; another state fails here and no
        // snackbar appears.
        presenter.logger.e(
            "EventTicketsPresenterImpl",
            "DayOfEventData.Error",
            (widgetData as DayOfEventData.Error).throwable
        )
        view.showErrorSnackbar(R.string.event_day_booked_event_default_error)
    }
}
