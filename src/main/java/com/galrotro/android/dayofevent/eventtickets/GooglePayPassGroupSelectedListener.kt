/*
 * Passes a selected ticket group to the presenter's Google Pay handling and hides the passes
 * bottom sheet afterwards.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class GooglePayPassGroupSelectedListener(
    private val fragment: EventTicketsFragment,
    private val dialog: GooglePayPassesBottomSheetDialog,
) : (EventTicketGroup) -> Unit {
    override fun invoke(group: EventTicketGroup) {
        fragment.presenter.onGooglePayPassGroupSelected(group)
        dialog.hide()
    }
}
