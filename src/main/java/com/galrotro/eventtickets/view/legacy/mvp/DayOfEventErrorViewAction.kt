/*
 * Logs the wrapped day-of-event error through the presenter's logger, then shows the network-issue
 * snackbar on the fragment it is applied to.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.eventtickets.view.EventTicketsFragment

class DayOfEventErrorViewAction(
    private val impl: EventTicketsPresenterImpl,
    private val data: DayOfEventData<*>,
    private val classId: Byte,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The presenter callback only builds this with an Error value, so the cast of data below
        // succeeds.
        val view = p1 as EventTicketsView
        impl.logger.e(
            "EventTicketsPresenterImpl",
            "DayOfEventData.Error",
            (data as DayOfEventData.Error).throwable,
        )
        (view as EventTicketsFragment).showErrorSnackbar(R.string.sg_error_network_issue)
    }
}
