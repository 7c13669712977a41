/*
 * Forwards a carousel dismissal to send as one TicketCarouselDismissed message, carrying the group
 * id, the ticket id and the dismiss method in that order.
 */
package com.galrotro.android.glowupticketscarousel.presentation

class GlowupTicketsCarouselPresentationLambda7(
    private val send: (Message) -> Unit
) : (String, String, DismissMethod) -> Unit {

    override fun invoke(ticketGroupId: String, ticketId: String, dismissMethod: DismissMethod) {
        val dismissed = Message.TicketCarouselDismissed(
            ticketGroupId,
            ticketId,
            dismissMethod
        )
        send(dismissed)
    }
}
