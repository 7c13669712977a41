/*
 * A visibility callback that compares against the model snapshot captured at construction. It
 * dispatches OnTicketGroupVisibilityChanged only when the reported value differs from that
 * snapshot.
 */
package com.galrotro.eventtickets.presentation

internal class EventTicketsPresentationView111(
    private val model: EventTicketsPresentation.Model,
    private val dispatch: (EventTicketsPresentation.Message) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible != model.isAnyTicketGroupVisible) {
            dispatch(EventTicketsPresentation.Message.OnTicketGroupVisibilityChanged(visible))
        }
    }
}
