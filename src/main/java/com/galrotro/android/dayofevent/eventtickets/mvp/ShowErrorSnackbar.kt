/*
 * View action that shows an error snackbar with the given text, or the default booked-event error
 * string resource when the message is null.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.R

internal class ShowErrorSnackbar(
    private val message: String?
) : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        if (message != null) {
            view.showErrorSnackbar(message)
        } else {
            view.showErrorSnackbar(R.string.event_day_booked_event_default_error)
        }
    }
}
