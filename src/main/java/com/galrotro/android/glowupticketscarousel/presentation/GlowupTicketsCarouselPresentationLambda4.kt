/*
 * Turns two-argument view callbacks into messages: kind 0 sends OnClickUnclaimedTicket from a
 * party response and an optional title, and any other kind sends TicketStackCardClicked from two
 * strings. Each cast throws on a value of the wrong type.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata

/**
 * Sends the message selected by [kind], built from two callback values.
 */
class GlowupTicketsCarouselPresentationLambda4(
    private val kind: Int,
    private val send: (Message) -> Unit
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> send(
                Message.OnClickUnclaimedTicket(
                    first as EventTicketsPartyResponse,
                    second as TitleMetadata?
                )
            )

            else -> send(Message.TicketStackCardClicked(first as String, second as String))
        }
    }
}
