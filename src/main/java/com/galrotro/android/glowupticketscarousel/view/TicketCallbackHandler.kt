/*
 * Dispatches a ticket interaction to one of four Props callbacks, chosen by kind. Kinds 0 and 1
 * expect an EventTicket; kind 2 and any other value expect a TicketWithMetadata.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.EventTicket

private class TicketCallbackHandler(
    private val props: Props,
    private val kind: Byte,
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (kind) {
            0.toByte() -> props.onTicketShown((target as EventTicket).id)
            // A missing wallet URL is passed on as an empty string.
            1.toByte() -> props.onGoogleWalletClicked((target as EventTicket).googleWalletUrl.orEmpty())
            // Without a party the click does nothing.
            2.toByte() -> (target as TicketWithMetadata).party?.let { party ->
                props.onUnclaimedTicketClicked(party, target.eventTitle)
            }

            else -> props.onTicketStackCardClicked(
                (target as TicketWithMetadata).ticket.id,
                target.ticketGroup.id,
            )
        }
    }
}
