/*
 * Wraps one ticket action as a no-argument callback, so a single class can serve the send,
 * create-party and Google Wallet buttons.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.domain.common.model.tickets.EventTicket

private class EventTicketAction(
    private val actions: TicketCarouselActions,
    private val ticket: EventTicket,
    private val classId: Byte
) : () -> Unit {
    // classId selects which ticket action this callback forwards to
    override fun invoke() {
        // Any classId other than 0 or 1, such as 5, falls through to the Google Wallet action.
        when (classId.toInt()) {
            0 -> actions.onSendClick(ticket)
            1 -> actions.onCreatePartyClick(ticket)
            else -> actions.onGoogleWalletClick(ticket)
        }
    }
}
