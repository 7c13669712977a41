/*
 * Hands a single selected ticket to the presenter for Google Pay and then hides the ticket bottom
 * sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicket

internal class GooglePayPassTicketSelectedListener(
    private val fragment: EventTicketsFragment,
    private val dialog: GooglePayPassesTicketBottomSheetDialog,
) : (EventTicket) -> Unit {
    override fun invoke(eventTicket: EventTicket) {
        fragment.presenter.onGooglePayPassSelected(eventTicket)
        dialog.hide()
    }
}
